/*
 * Connects notifications_fagment to its layout. The constructor looks up the recycler view, the
 * bottom progress bar, the empty-list text and the swipe-refresh layout by id under the given root
 * view, then stores them in the fragment's fields. unbind sets those four fields back to null. It
 * works once; a second call throws IllegalStateException.
 */
package co.ixdevia.link.notifications;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class notifications_fagment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private notifications_fagment target;

  @UiThread
  public notifications_fagment_ViewBinding(notifications_fagment target, View source) {
    this.target = target;

    // Each lookup throws if fragment_notifications lacks the id or the view is not of the expected
    // type, so all four views must stay in that layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notifications_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.bottomProgressbar = Utils.findRequiredViewAsType(source, R.id.bottomProgressbar, "field 'bottomProgressbar'", ProgressBar.class);
    target.no_notifications_to_show_txt = Utils.findRequiredViewAsType(source, R.id.no_notifications_to_show_txt, "field 'no_notifications_to_show_txt'", TextView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    notifications_fagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so no fragment code may touch them once
    // unbound.
    target.recyclerView = null;
    target.bottomProgressbar = null;
    target.no_notifications_to_show_txt = null;
    target.SwipeRefreshLayout = null;
  }
}
