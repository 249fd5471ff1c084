/*
 * Binds SelectLocation's two mode layouts and connects its two back buttons and its choose button
 * to the activity's goBack and choose methods. The one-argument constructor uses the window's
 * decor view as the search root. Each id is required, so a missing view throws during binding.
 * unbind clears the fields and all three click listeners, and can run only once.
 */
package co.ixdevia.link.messages.Chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class SelectLocation_ViewBinding implements Unbinder {
  private SelectLocation target;

  private View goBackView;

  private View goBackView2;

  private View chooseView;

  @UiThread
  public SelectLocation_ViewBinding(SelectLocation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocation_ViewBinding(final SelectLocation target, View source) {
    this.target = target;

    View view;
    target.showLocation_lyt = Utils.findRequiredViewAsType(source, R.id.showLocation_lyt, "field 'showLocation_lyt'", RelativeLayout.class);
    target.selectLocation_lyt = Utils.findRequiredViewAsType(source, R.id.selectLocation_lyt, "field 'selectLocation_lyt'", RelativeLayout.class);
    // Both back buttons call goBack, each with its own listener and stored view so unbind can
    // detach them separately.
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goBack'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.gobackbtn2, "method 'goBack'");
    goBackView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose, "method 'choose'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocation target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showLocation_lyt = null;
    target.selectLocation_lyt = null;

    // Detaching the listeners drops their captured references to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    goBackView2.setOnClickListener(null);
    goBackView2 = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
