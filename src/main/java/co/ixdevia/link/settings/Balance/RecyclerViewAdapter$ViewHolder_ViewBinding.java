/*
 * Assigns the holder's type, amount and date TextViews from a row view and nulls them on unbind.
 * Each lookup throws if its id is missing or is not a TextView.
 */
package co.ixdevia.link.settings.Balance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds the three texts of an inflated transaction_item row.
 */
public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.type_txt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'type_txt'", TextView.class);
    target.amount_txt = Utils.findRequiredViewAsType(source, R.id.amount_txt, "field 'amount_txt'", TextView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_txt, "field 'date_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a repeated unbind hit
    // the IllegalStateException instead of running twice.
    RecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_txt = null;
    target.amount_txt = null;
    target.date_txt = null;
  }
}
