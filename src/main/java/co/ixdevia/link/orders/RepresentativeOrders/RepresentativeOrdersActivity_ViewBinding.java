/*
 * Fills the activity's viewPager, tabs and prgressbar fields, and makes the back view call
 * goToBack through a debounced listener. The one-argument constructor binds against the window's
 * decor view, so those ids must already be in the content view.
 */
package co.ixdevia.link.orders.RepresentativeOrders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

import com.google.android.material.tabs.TabLayout;

public class RepresentativeOrdersActivity_ViewBinding implements Unbinder {
  private RepresentativeOrdersActivity target;

  private View backbtnView;

  @UiThread
  public RepresentativeOrdersActivity_ViewBinding(RepresentativeOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepresentativeOrdersActivity_ViewBinding(final RepresentativeOrdersActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the named class, and the text
    // names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.prgressbar = Utils.findRequiredViewAsType(source, R.id.prgressbar, "field 'prgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goToBack'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepresentativeOrdersActivity target = this.target;
    // A second unbind throws rather than clearing twice. The target is nulled before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
    target.prgressbar = null;

    // Removing the listener stops the back view from keeping the activity reachable through it.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
