/*
 * Points Balance's four view fields at views found under a root view, and sends debounced
 * back-button clicks to goback. unbind nulls those fields and removes the listener. A second
 * unbind throws, because the target was already cleared.
 */
package co.ixdevia.link.settings.Balance;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds the total, the list, the progress bar, the empty text and the back click of Balance.
 */
public class Balance_ViewBinding implements Unbinder {
  private Balance target;

  private View backbtnView;

  @UiThread
  public Balance_ViewBinding(Balance target) {
    // The one-argument form searches the whole window, so it only works once setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Balance_ViewBinding(final Balance target, View source) {
    this.target = target;

    View view;
    target.total_txt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'total_txt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.info_txt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'info_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goback'");
    backbtnView = view;
    // The debouncing listener ignores a repeat click that arrives right after the first, so a
    // quick double tap does not run goback twice.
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
    Balance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_txt = null;
    target.recyclerView = null;
    target.progressbar = null;
    target.info_txt = null;

    // backbtnView is kept only so its listener can be removed here; the anonymous listener holds a
    // reference to target.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
  }
}
