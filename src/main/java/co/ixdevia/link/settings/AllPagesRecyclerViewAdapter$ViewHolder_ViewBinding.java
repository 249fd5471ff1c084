/*
 * Fills the holder's page_title field from its row view when constructed and clears it on unbind.
 * The target is nulled on the first unbind, so a second call finds it missing and throws.
 */
package co.ixdevia.link.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds the title of an inflated all_pages_item row.
 */
public class AllPagesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllPagesRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public AllPagesRecyclerViewAdapter$ViewHolder_ViewBinding(AllPagesRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the row has no page_title view or that view is not a TextView, so a
    // layout mismatch shows up when the holder is built, not later as a null.
    target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPagesRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
  }
}
