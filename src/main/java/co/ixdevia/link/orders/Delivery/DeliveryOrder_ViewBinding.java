/*
 * Binds DeliveryOrder's views by id and wires three click handlers: the all-categories row to
 * setupAllCategoriesClick, the back button to goBack and the general-order button to
 * getGeneralOrder. The clicked views are kept in fields so unbind can detach their listeners.
 * Unbind also nulls every bound view field on the activity and may run only once.
 */
package co.ixdevia.link.orders.Delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class DeliveryOrder_ViewBinding implements Unbinder {
  private DeliveryOrder target;

  private View allcategoryView;

  private View backbtnView;

  private View generalOrderView;

  @UiThread
  public DeliveryOrder_ViewBinding(DeliveryOrder target) {
    // Without an explicit root, views are looked up in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryOrder_ViewBinding(final DeliveryOrder target, View source) {
    this.target = target;

    View view;
    target.searched_recyclerview = Utils.findRequiredViewAsType(source, R.id.searched_recyclerview, "field 'searched_recyclerview'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.bottomprogressbar = Utils.findRequiredViewAsType(source, R.id.bottomprogressbar, "field 'bottomprogressbar'", ProgressBar.class);
    target.category_RecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_category, "field 'category_RecyclerView'", RecyclerView.class);
    target.subcategory_RecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_subcategory, "field 'subcategory_RecyclerView'", RecyclerView.class);
    target.allcateg_imageview = Utils.findRequiredViewAsType(source, R.id.allcateg_imageview, "field 'allcateg_imageview'", ImageView.class);
    // allcategory is both a bound field and a click target, so it is found once as a plain View
    // and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.allcategory, "field 'allcategory' and method 'setupAllCategoriesClick'");
    target.allcategory = Utils.castView(view, R.id.allcategory, "field 'allcategory'", LinearLayout.class);
    allcategoryView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupAllCategoriesClick();
      }
    });
    target.general_txt = Utils.findRequiredViewAsType(source, R.id.general_txt, "field 'general_txt'", TextView.class);
    // backbtn is only a click target, not a field, so just the view holding its listener is kept.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goBack'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // general_order is handled like backbtn, so a double tap does not open two map screens.
    view = Utils.findRequiredView(source, R.id.general_order, "method 'getGeneralOrder'");
    generalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getGeneralOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searched_recyclerview = null;
    target.progressbar = null;
    target.bottomprogressbar = null;
    target.category_RecyclerView = null;
    target.subcategory_RecyclerView = null;
    target.allcateg_imageview = null;
    target.allcategory = null;
    target.general_txt = null;

    // Removing the listeners keeps these views from holding the activity through the handlers
    // after unbinding.
    allcategoryView.setOnClickListener(null);
    allcategoryView = null;
    backbtnView.setOnClickListener(null);
    backbtnView = null;
    generalOrderView.setOnClickListener(null);
    generalOrderView = null;
  }
}
