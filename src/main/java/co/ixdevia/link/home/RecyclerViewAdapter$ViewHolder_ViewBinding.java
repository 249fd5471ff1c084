/*
 * Looks up the four views of one home list row by id and stores them in a
 * RecyclerViewAdapter.ViewHolder's fields, then nulls them again on unbind. unbind drops the
 * holder reference before clearing the fields, so a second call throws.
 */
package co.ixdevia.link.home;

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

    // Each lookup searches the source view's subtree for the id. It fails with the quoted field
    // name in its message when the view is absent or is not of the requested class.
    target.home_item_img = Utils.findRequiredViewAsType(source, R.id.home_item_img, "field 'home_item_img'", ImageView.class);
    target.home_item_title = Utils.findRequiredViewAsType(source, R.id.home_item_title, "field 'home_item_title'", TextView.class);
    target.home_item_text = Utils.findRequiredViewAsType(source, R.id.home_item_text, "field 'home_item_text'", TextView.class);
    target.home_item_direction = Utils.findRequiredViewAsType(source, R.id.home_item_direction, "field 'home_item_direction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so any later unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_item_img = null;
    target.home_item_title = null;
    target.home_item_text = null;
    target.home_item_direction = null;
  }
}
