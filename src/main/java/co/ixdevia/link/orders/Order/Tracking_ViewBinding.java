/*
 * Connects the tracking screen's views to its click methods: the two back views call goBack, and
 * the choose view calls choose, each through a debounced listener. The views are kept in fields so
 * that unbind can remove those listeners later.
 */
package co.ixdevia.link.orders.Order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class Tracking_ViewBinding implements Unbinder {
  private Tracking target;

  private View gobackbtnView;

  private View gobackbtn2View;

  private View chooseView;

  @UiThread
  public Tracking_ViewBinding(Tracking target) {
    // The decor view is the root of the activity's whole window, so all three ids must already be
    // in the content view when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tracking_ViewBinding(final Tracking target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this text names the method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goBack'");
    gobackbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.gobackbtn2, "method 'goBack'");
    gobackbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose, "method 'choose'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of clearing twice. The target is nulled first, so this
    // binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    gobackbtnView.setOnClickListener(null);
    gobackbtnView = null;
    gobackbtn2View.setOnClickListener(null);
    gobackbtn2View = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
