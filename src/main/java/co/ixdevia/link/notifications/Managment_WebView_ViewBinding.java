/*
 * Connects Managment_WebView to its layout. The constructor finds the web view and progress bar by
 * id and stores them in the activity's fields, then wires the back button to the activity's
 * backbtn method through a debouncing click listener. unbind clears those fields and detaches the
 * listener, and it may run only once; a second call throws IllegalStateException.
 */
package co.ixdevia.link.notifications;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class Managment_WebView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private Managment_WebView target;

  private View backbtnView;

  @UiThread
  public Managment_WebView_ViewBinding(Managment_WebView target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Managment_WebView_ViewBinding(final Managment_WebView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type, so the layout must
    // keep these views.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'backbtn'");
    // Kept so unbind can remove the click listener afterwards.
    backbtnView = view;
    // The debouncing listener ignores extra taps that arrive right after one is handled, so
    // backbtn is not called repeatedly by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Managment_WebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressbar = null;

    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
