/*
 * Connects AllPagesDatails to its layout: the constructor resolves the WebView and the title
 * TextView by id into the activity's fields, and gives the back button a debouncing click listener
 * that calls goback. unbind reverses this by nulling those fields and detaching the listener. Once
 * unbind has cleared the target, a second call throws.
 */
package co.ixdevia.link.settings.AllPagesDetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class AllPagesDatails_ViewBinding implements Unbinder {
  private AllPagesDatails target;

  private View backbtnView;

  @UiThread
  public AllPagesDatails_ViewBinding(AllPagesDatails target) {
    // The window's decor view serves as the lookup root, so setContentView must already have run
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPagesDatails_ViewBinding(final AllPagesDatails target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is absent or of the
    // wrong type, rather than leaving the field null.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'title_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goback'");
    // The back button is kept only so unbind can remove its listener; the activity has no field
    // for it.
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
    AllPagesDatails target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.title_txt = null;

    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
