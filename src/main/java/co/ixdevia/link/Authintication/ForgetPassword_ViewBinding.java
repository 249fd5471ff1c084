/*
 * Connects a ForgetPassword activity to its layout. The constructor looks up the spinner, phone
 * field and progress bar by id and stores them in the activity's fields, then wires the send
 * button to call send. unbind reverses this, clearing those fields and the click listener, and it
 * can succeed only once per binding.
 */
package co.ixdevia.link.Authintication;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds ForgetPassword's views and routes the send click.
 */
public class ForgetPassword_ViewBinding implements Unbinder {
  private ForgetPassword target;

  private View sendView;

  @UiThread
  public ForgetPassword_ViewBinding(ForgetPassword target) {
    // The one-argument form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    target.countryspinner = Utils.findRequiredViewAsType(source, R.id.countryspinner, "field 'countryspinner'", AppCompatSpinner.class);
    target.phonenumber_txt = Utils.findRequiredViewAsType(source, R.id.phonenumber_txt, "field 'phonenumber_txt'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Only the click view is kept in a field, so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.send, "method 'send'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassword target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryspinner = null;
    target.phonenumber_txt = null;
    target.progressbar = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
