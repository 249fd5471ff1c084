/*
 * Binds the IntroSlider screen's pager, indicator container and skip button to its fields, and
 * sends skip clicks to handleSkip through a debouncing listener. The two-argument constructor does
 * every lookup against the given root view, and the one-argument form uses the activity window's
 * decor view as that root. unbind clears the fields and the click listener, and may be called only
 * once.
 */
package co.ixdevia.link.Authintication.IntroSlider;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class IntroSlider_ViewBinding implements Unbinder {
  private IntroSlider target;

  private View skipView;

  @UiThread
  public IntroSlider_ViewBinding(IntroSlider target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroSlider_ViewBinding(final IntroSlider target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    target.indecator = Utils.findRequiredViewAsType(source, R.id.indecator, "field 'indecator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Skip, "method 'handleSkip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroSlider target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indecator = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
