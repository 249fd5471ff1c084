/*
 * Connects a Verificationcode activity to its layout. The two-argument constructor finds eight
 * views by id and writes them into the activity's fields, then gives the verify and register
 * buttons listeners that call checkCode and register. unbind clears the fields and both listeners,
 * and it can succeed only once. Every lookup is required, so a layout missing any of these ids
 * fails when the binding is created, not later on a click.
 */
package co.ixdevia.link.Authintication;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds Verificationcode's views and routes the verify and register clicks.
 */
public class Verificationcode_ViewBinding implements Unbinder {
  private Verificationcode target;

  private View verifyView;

  private View registerView;

  @UiThread
  public Verificationcode_ViewBinding(Verificationcode target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Verificationcode_ViewBinding(final Verificationcode target, View source) {
    this.target = target;

    View view;
    target.codelayout = Utils.findRequiredViewAsType(source, R.id.codelayout, "field 'codelayout'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.registerlayout = Utils.findRequiredViewAsType(source, R.id.registerlayout, "field 'registerlayout'", LinearLayout.class);
    target.full_name = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'full_name'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.usertype = Utils.findRequiredViewAsType(source, R.id.usertype, "field 'usertype'", RadioGroup.class);
    target.marketing_code = Utils.findRequiredViewAsType(source, R.id.marketing_code, "field 'marketing_code'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The local view variable is reused for both buttons, and each button is stored in its own
    // field before the next lookup overwrites the variable.
    view = Utils.findRequiredView(source, R.id.verify, "method 'checkCode'");
    verifyView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Verificationcode target = this.target;
    // Calling unbind twice throws instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codelayout = null;
    target.code = null;
    target.registerlayout = null;
    target.full_name = null;
    target.password = null;
    target.usertype = null;
    target.marketing_code = null;
    target.progressbar = null;

    // Removing the listeners means the buttons no longer hold a reference to the activity.
    verifyView.setOnClickListener(null);
    verifyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
