/*
 * Wires the six views of a suggested-order row into RepresentativeRecyclerViewAdapter.ViewHolder
 * and clears them again. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding. The constructor fills each field from the row view, and
 * unbind nulls them and can succeed only once.
 */
package co.ixdevia.link.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RepresentativeRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepresentativeRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RepresentativeRecyclerViewAdapter$ViewHolder_ViewBinding(
      RepresentativeRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.order_item_from_txt = Utils.findRequiredViewAsType(source, R.id.order_item_from_txt, "field 'order_item_from_txt'", TextView.class);
    target.order_item_to_txt = Utils.findRequiredViewAsType(source, R.id.order_item_to_txt, "field 'order_item_to_txt'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.car_img = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'car_img'", ImageView.class);
    // The client photo and client name views must exist in the row layout too, because every
    // lookup here is required.
    target.client_img = Utils.findRequiredViewAsType(source, R.id.client_img, "field 'client_img'", ImageView.class);
    target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepresentativeRecyclerViewAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_item_from_txt = null;
    target.order_item_to_txt = null;
    target.date = null;
    target.car_img = null;
    target.client_img = null;
    target.client_name = null;
  }
}
