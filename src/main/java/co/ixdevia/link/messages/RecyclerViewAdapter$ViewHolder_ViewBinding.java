/*
 * Wires the views of one chat-list row into the adapter's ViewHolder fields and clears them again.
 * The constructor looks up each view by id inside the row's root view and casts it to the field's
 * declared type. unbind nulls the same eight fields and works once per binding. ButterKnife.bind
 * in the ViewHolder constructor is what creates this object.
 */
package co.ixdevia.link.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row's layout or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.chat_count = Utils.findRequiredViewAsType(source, R.id.chat_count, "field 'chat_count'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TextView.class);
    target.chat_item_img = Utils.findRequiredViewAsType(source, R.id.chat_item_img, "field 'chat_item_img'", ImageView.class);
    target.chat_name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'chat_name'", TextView.class);
    target.chat_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chat_time'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.chat_content, "field 'text'", TextView.class);
    target.chat_status = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'chat_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_count = null;
    target.location = null;
    target.image = null;
    target.chat_item_img = null;
    target.chat_name = null;
    target.chat_time = null;
    target.text = null;
    target.chat_status = null;
  }
}
