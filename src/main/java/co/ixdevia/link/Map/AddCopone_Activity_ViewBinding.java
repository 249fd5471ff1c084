/*
 * Connects AddCopone_Activity's view fields and click methods to the views of its layout, and
 * undoes that in unbind. The constructor looks up the code field, progress bar and both buttons
 * under a root view, then wires the buttons to close and verify. unbind clears the same references
 * so that none of them keeps pointing at the views.
 */
package co.ixdevia.link.Map;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class AddCopone_Activity_ViewBinding implements Unbinder {
  private AddCopone_Activity target;

  private View closeButton;

  private View verifyButton;

  @UiThread
  public AddCopone_Activity_ViewBinding(AddCopone_Activity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCopone_Activity_ViewBinding(final AddCopone_Activity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another class, Utils throws instead of leaving the
    // field null.
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeButton = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.verify, "method 'verify'");
    verifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.verify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCopone_Activity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.progressbar = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    verifyButton.setOnClickListener(null);
    verifyButton = null;
  }
}
