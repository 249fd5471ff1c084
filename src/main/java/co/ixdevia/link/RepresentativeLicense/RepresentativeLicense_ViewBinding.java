/*
 * Connects RepresentativeLicense to its layout by looking up the username and user_img views,
 * assigning them to the activity's fields, and wiring the show and back buttons to zoomImage and
 * back. It must be built after the activity's content view is set, and unbind undoes every
 * assignment and may run only once.
 */
package co.ixdevia.link.RepresentativeLicense;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RepresentativeLicense_ViewBinding implements Unbinder {
  private RepresentativeLicense target;

  private View showView;

  private View backView;

  @UiThread
  public RepresentativeLicense_ViewBinding(RepresentativeLicense target) {
    // The whole window's decor view is the search root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepresentativeLicense_ViewBinding(final RepresentativeLicense target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    // findRequiredView throws when the id is absent from the layout instead of returning null.
    view = Utils.findRequiredView(source, R.id.show, "method 'zoomImage'");
    showView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap opens the
    // viewer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoomImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepresentativeLicense target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.user_img = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    showView.setOnClickListener(null);
    showView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
