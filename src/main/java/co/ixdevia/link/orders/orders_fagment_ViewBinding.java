/*
 * Looks up the swipe-refresh layout, order list, info layout and info text in a source view and
 * stores them on an orders_fagment, then clears them on unbind. Only fields are bound here; no
 * click handlers are set.
 */
package co.ixdevia.link.orders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class orders_fagment_ViewBinding implements Unbinder {
  private orders_fagment target;

  @UiThread
  public orders_fagment_ViewBinding(orders_fagment target, View source) {
    this.target = target;

    // The fragment's field SwipeRefreshLayout has the same name as the widget class it holds.
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerview_orders = Utils.findRequiredViewAsType(source, R.id.recyclerview_orders, "field 'recyclerview_orders'", RecyclerView.class);
    target.infolayout = Utils.findRequiredViewAsType(source, R.id.infolayout, "field 'infolayout'", LinearLayout.class);
    target.info_text = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'info_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    orders_fagment target = this.target;
    // Unbinding twice throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SwipeRefreshLayout = null;
    target.recyclerview_orders = null;
    target.infolayout = null;
    target.info_text = null;
  }
}
