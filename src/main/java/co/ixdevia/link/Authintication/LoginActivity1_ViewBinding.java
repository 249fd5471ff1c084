/*
 * Connects the login screen's views to its fields by resource id and sends clicks on the
 * visibility icon, the language label, the next button and the forgot-password button to the
 * matching methods. Each clickable view is also kept in a private field so unbind() can remove its
 * listener. unbind() nulls the bound fields and may run only once; a second call throws
 * IllegalStateException.
 */
package co.ixdevia.link.Authintication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class LoginActivity1_ViewBinding implements Unbinder {
  private LoginActivity1 target;

  private View view7f09022b;

  private View view7f0900b2;

  private View view7f0901f5;

  private View view7f09015a;

  @UiThread
  public LoginActivity1_ViewBinding(LoginActivity1 target) {
    // With no explicit root, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.password_visibilty_img, "field 'password_visibilty_img' and method 'password_visibilty_img'");
    target.password_visibilty_img = Utils.castView(view, R.id.password_visibilty_img, "field 'password_visibilty_img'", ImageView.class);
    view7f09022b = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password_visibilty_img();
      }
    });
    view = Utils.findRequiredView(source, R.id.changelang_img, "field 'changelang_img' and method 'changelang_img'");
    // changelang_img is kept as a plain View; the activity casts it to TextView when it sets the
    // language label.
    target.changelang_img = view;
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changelang_img();
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.countryspinner = Utils.findRequiredViewAsType(source, R.id.countryspinner, "field 'countryspinner'", AppCompatSpinner.class);
    target.phonenumber_txt = Utils.findRequiredViewAsType(source, R.id.phonenumber_txt, "field 'phonenumber_txt'", EditText.class);
    target.passwordlayout = Utils.findRequiredViewAsType(source, R.id.passwordlayout, "field 'passwordlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'loginbtn' and method 'next'");
    target.loginbtn = Utils.castView(view, R.id.next, "field 'loginbtn'", Button.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    // The forgot-password button has no field, only a click handler, so only the listener's view
    // is kept.
    view = Utils.findRequiredView(source, R.id.forgotpasswordbtn, "method 'goForgotPassword'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity1 target = this.target;
    // Clearing target first makes any repeat unbind() call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password_visibilty_img = null;
    target.changelang_img = null;
    target.progressbar = null;
    target.countryspinner = null;
    target.phonenumber_txt = null;
    target.passwordlayout = null;
    target.loginbtn = null;
    target.password = null;
    target.textview = null;

    // Listeners are detached so the views stop holding references back to the activity.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
