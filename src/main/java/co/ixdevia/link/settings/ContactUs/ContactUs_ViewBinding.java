/*
 * Connects ContactUs's three EditText fields and progress bar to views under a root view, and
 * routes send_btn and backbtn clicks to send and goback through debouncing listeners. unbind nulls
 * the fields, removes both listeners, and throws if called a second time.
 */
package co.ixdevia.link.settings.ContactUs;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds the three input fields, the progress bar and the send and back clicks of ContactUs.
 */
public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  private View sendBtnView;

  private View backbtnView;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // Passes the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(final ContactUs target, View source) {
    this.target = target;

    View view;
    target.email_edt = Utils.findRequiredViewAsType(source, R.id.email_edt, "field 'email_edt'", EditText.class);
    target.subject_edt = Utils.findRequiredViewAsType(source, R.id.subject_edt, "field 'subject_edt'", EditText.class);
    target.msg_edt = Utils.findRequiredViewAsType(source, R.id.msg_edt, "field 'msg_edt'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'send'");
    sendBtnView = view;
    // The debouncing wrapper ignores a repeat tap that comes right after the first, which helps
    // keep one double press from starting two contactUs requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goback'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_edt = null;
    target.subject_edt = null;
    target.msg_edt = null;
    target.progressbar = null;

    // The button views are kept only so their listeners, which capture target, can be removed
    // here.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
