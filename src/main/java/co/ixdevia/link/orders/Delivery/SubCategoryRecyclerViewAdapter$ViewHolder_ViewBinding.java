/*
 * Connects the three views of a place-list row to the fields of
 * SubCategoryRecyclerViewAdapter.ViewHolder by id, and clears them again in unbind. Each lookup is
 * required and typed, so a row layout without one of these ids, or with a view of another type,
 * fails when the row is bound.
 */
package co.ixdevia.link.orders.Delivery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubCategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public SubCategoryRecyclerViewAdapter$ViewHolder_ViewBinding(SubCategoryRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subcategoryname = Utils.findRequiredViewAsType(source, R.id.subcategoryname, "field 'subcategoryname'", TextView.class);
    target.subcategorydistance = Utils.findRequiredViewAsType(source, R.id.subcategorydistance, "field 'subcategorydistance'", TextView.class);
    target.subcategoryimg = Utils.findRequiredViewAsType(source, R.id.subcategoryimg, "field 'subcategoryimg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // The first call sets target to null, so a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subcategoryname = null;
    target.subcategorydistance = null;
    target.subcategoryimg = null;
  }
}
