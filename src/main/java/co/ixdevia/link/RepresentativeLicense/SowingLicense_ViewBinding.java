/*
 * Links SowingLicense to its layout by looking up photo_view and wiring the close button to
 * close(). unbind clears both so the activity can be released, and it throws if called twice.
 */
package co.ixdevia.link.RepresentativeLicense;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class SowingLicense_ViewBinding implements Unbinder {
  private SowingLicense target;

  private View closeView;

  @UiThread
  public SowingLicense_ViewBinding(SowingLicense target) {
    // This searches the whole decor view, so the activity's content view must be set before it
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SowingLicense_ViewBinding(final SowingLicense target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.photo_view is missing or is not an ImageView, naming the field in the
    // message.
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SowingLicense target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_view = null;

    // Detaching the listener drops the last link from the close button to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
