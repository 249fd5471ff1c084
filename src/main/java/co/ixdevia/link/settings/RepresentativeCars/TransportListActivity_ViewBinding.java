/*
 * Wires TransportListActivity to its layout. It finds the list, progress bar and info text by id
 * and stores them in the activity's fields, and it routes clicks on the back and add-car buttons
 * to goback and addCar. The two button views are kept here so that unbind can detach their
 * listeners; unbind nulls everything and throws if called again.
 */
package co.ixdevia.link.settings.RepresentativeCars;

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

public class TransportListActivity_ViewBinding implements Unbinder {
  private TransportListActivity target;

  private View viewGoback;

  private View viewAddCar;

  @UiThread
  public TransportListActivity_ViewBinding(TransportListActivity target) {
    // Searches from the window's decor view, so setContentView must run first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportListActivity_ViewBinding(final TransportListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.info_txt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'info_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goback'");
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
    // The add-car button is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.addcar_btn, "method 'addCar'");
    viewAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressbar = null;
    target.info_txt = null;

    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewAddCar.setOnClickListener(null);
    viewAddCar = null;
  }
}
