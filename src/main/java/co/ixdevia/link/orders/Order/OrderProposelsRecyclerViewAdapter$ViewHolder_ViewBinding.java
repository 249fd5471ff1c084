/*
 * Connects the ten views of an order-proposal row to the fields of
 * OrderProposelsRecyclerViewAdapter.ViewHolder and clears them again. The constructor resolves
 * each field with a required, typed lookup by id, so a missing id or a mismatched view type fails
 * when the holder is bound, not later in setData. unbind clears its target reference before
 * nulling the fields, so a second call throws.
 */
package co.ixdevia.link.orders.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class OrderProposelsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderProposelsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public OrderProposelsRecyclerViewAdapter$ViewHolder_ViewBinding(OrderProposelsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.distence_txt = Utils.findRequiredViewAsType(source, R.id.distence_txt, "field 'distence_txt'", TextView.class);
    target.presentative_name = Utils.findRequiredViewAsType(source, R.id.presentative_name, "field 'presentative_name'", TextView.class);
    target.presentative_img = Utils.findRequiredViewAsType(source, R.id.presentative_img, "field 'presentative_img'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.car_img = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'car_img'", ImageView.class);
    target.price_txt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'price_txt'", TextView.class);
    // These two containers are the parts setData shows or hides by user type and order status. The
    // types passed here must match the layout's RelativeLayout and LinearLayout.
    target.proposed_price_item_lyt = Utils.findRequiredViewAsType(source, R.id.proposed_price_item_lyt, "field 'proposed_price_item_lyt'", RelativeLayout.class);
    target.proposed_chat_item_lyt = Utils.findRequiredViewAsType(source, R.id.proposed_chat_item_lyt, "field 'proposed_chat_item_lyt'", LinearLayout.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.accept_btn = Utils.findRequiredViewAsType(source, R.id.accept_btn, "field 'accept_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProposelsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views once the bindings
    // are released.
    target.distence_txt = null;
    target.presentative_name = null;
    target.presentative_img = null;
    target.date = null;
    target.car_img = null;
    target.price_txt = null;
    target.proposed_price_item_lyt = null;
    target.proposed_chat_item_lyt = null;
    target.ratingBar2 = null;
    target.accept_btn = null;
  }
}
