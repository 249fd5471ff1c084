/*
 * Binds the back button and password field of the password screen and sends clicks on back,
 * forgot-password and sign-in to the matching methods. The clicked views are kept so unbind() can
 * clear their listeners; unbind() then nulls the fields and throws if it is called a second time.
 */
package co.ixdevia.link.Authintication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  private View view7f090064;

  private View view7f09015a;

  private View view7f0902e2;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.password_edt = Utils.findRequiredViewAsType(source, R.id.password, "field 'password_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgotpasswordbtn, "method 'forgotpasswordbtn'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotpasswordbtn();
      }
    });
    // The sign-in button is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.signin, "method 'signin'");
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.password_edt = null;

    // Removing the listeners drops the views' references to the activity after unbinding.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
  }
}
