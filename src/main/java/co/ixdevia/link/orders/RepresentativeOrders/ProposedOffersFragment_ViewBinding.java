/*
 * Assigns the fragment's recyclerview and info_text from its inflated view, throwing if an id is
 * missing or names a view of another type. unbind clears both fields and drops the target, so
 * calling it a second time throws IllegalStateException.
 */
package co.ixdevia.link.orders.RepresentativeOrders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class ProposedOffersFragment_ViewBinding implements Unbinder {
  private ProposedOffersFragment target;

  @UiThread
  public ProposedOffersFragment_ViewBinding(ProposedOffersFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.info_text = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'info_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProposedOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.info_text = null;
  }
}
