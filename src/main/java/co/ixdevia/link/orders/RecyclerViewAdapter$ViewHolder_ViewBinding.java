/*
 * Wires the six views of an order row into RecyclerViewAdapter.ViewHolder and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * followed by _ViewBinding. The constructor fills each field from the row view, and unbind nulls
 * the same fields and can succeed only once per binding.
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

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes by view id and casts to the given type. The quoted text names the field in
    // Butter Knife's error when the view is absent or of another type.
    target.order_item_from_txt = Utils.findRequiredViewAsType(source, R.id.order_item_from_txt, "field 'order_item_from_txt'", TextView.class);
    target.order_item_to_txt = Utils.findRequiredViewAsType(source, R.id.order_item_to_txt, "field 'order_item_to_txt'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.car_img = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'car_img'", ImageView.class);
    target.representative_count = Utils.findRequiredViewAsType(source, R.id.representative_count, "field 'representative_count'", TextView.class);
    target.order_status_txt = Utils.findRequiredViewAsType(source, R.id.order_status_txt, "field 'order_status_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_item_from_txt = null;
    target.order_item_to_txt = null;
    target.date = null;
    target.car_img = null;
    target.representative_count = null;
    target.order_status_txt = null;
  }
}
