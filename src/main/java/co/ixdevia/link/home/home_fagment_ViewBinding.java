/*
 * Binds home_fagment's list, progress bar and empty-state view by id from the inflated layout, and
 * nulls them again on unbind. The empty-state view is looked up as a plain View, so any view type
 * fits that id. unbind clears the fragment reference before the fields and throws if it is called
 * a second time.
 */
package co.ixdevia.link.home;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class home_fagment_ViewBinding implements Unbinder {
  private home_fagment target;

  @UiThread
  public home_fagment_ViewBinding(home_fagment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.prgressbar, "field 'progressBar'", ProgressBar.class);
    target.nodatatoshow = Utils.findRequiredView(source, R.id.nodatatoshow, "field 'nodatatoshow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    home_fagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.nodatatoshow = null;
  }
}
