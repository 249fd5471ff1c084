/*
 * Attaches the views of one notification row to a RecyclerViewAdapter.ViewHolder. The constructor
 * looks up seven views by id under the row's root view and writes each into the matching holder
 * field. unbind sets all seven fields back to null, and it can run only once per binding. The view
 * types here must match the holder's field types and the views in notifications_layout_item, or
 * the lookups fail.
 */
package co.ixdevia.link.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not the expected
    // type, so adding or renaming a view in the layout needs a matching change here.
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
    target.content_txt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'content_txt'", TextView.class);
    target.home_item_direction = Utils.findRequiredViewAsType(source, R.id.home_item_direction, "field 'home_item_direction'", ImageView.class);
    target.notification_item_layout = Utils.findRequiredViewAsType(source, R.id.notification_item_layout, "field 'notification_item_layout'", LinearLayout.class);
    target.content_name = Utils.findRequiredViewAsType(source, R.id.content_name, "field 'content_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.user_img = null;
    target.name_txt = null;
    target.date_txt = null;
    target.content_txt = null;
    target.home_item_direction = null;
    target.notification_item_layout = null;
    target.content_name = null;
  }
}
