/*
 * Looks up the six child views of one representative-order row by id inside the given row view and
 * stores them in the holder's fields. `unbind` clears those fields again. The constructor must run
 * before the holder's `setData` uses the fields, and `unbind` may run only once for each binding.
 */
package co.ixdevia.link.orders.RepresentativeOrders;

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
  public RepresentativeRecyclerViewAdapter$ViewHolder_ViewBinding(RepresentativeRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if no view with this id exists in the row or it is not of
    // the given class. The quoted field name is used in that error message.
    target.order_item_from_txt = Utils.findRequiredViewAsType(source, R.id.order_item_from_txt, "field 'order_item_from_txt'", TextView.class);
    target.order_item_to_txt = Utils.findRequiredViewAsType(source, R.id.order_item_to_txt, "field 'order_item_to_txt'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.car_img = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'car_img'", ImageView.class);
    target.client_img = Utils.findRequiredViewAsType(source, R.id.client_img, "field 'client_img'", ImageView.class);
    target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepresentativeRecyclerViewAdapter.ViewHolder target = this.target;
    // A second call to `unbind` fails here, because the first call already set target to null.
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
