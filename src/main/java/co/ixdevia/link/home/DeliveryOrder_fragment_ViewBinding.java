/*
 * Connects DeliveryOrder_fragment to its layout. The constructor finds each view by id under the
 * given root, casts it into the matching fragment field, and attaches click listeners that call
 * setupAllCategoriesClick, goBack and getGeneralOrder. unbind reverses this by nulling the fields
 * and detaching the listeners, and it can run only once.
 */
package co.ixdevia.link.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class DeliveryOrder_fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a second unbind call then throws.
   */
  private DeliveryOrder_fragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View allcategoryView;

  private View backbtnView;

  private View generalOrderView;

  @UiThread
  public DeliveryOrder_fragment_ViewBinding(final DeliveryOrder_fragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails at once with an exception that names the
    // field.
    target.searched_recyclerview = Utils.findRequiredViewAsType(source, R.id.searched_recyclerview, "field 'searched_recyclerview'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchView'", SearchView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.bottomprogressbar = Utils.findRequiredViewAsType(source, R.id.bottomprogressbar, "field 'bottomprogressbar'", ProgressBar.class);
    target.category_RecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_category, "field 'category_RecyclerView'", RecyclerView.class);
    target.subcategory_RecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_subcategory, "field 'subcategory_RecyclerView'", RecyclerView.class);
    target.allcateg_imageview = Utils.findRequiredViewAsType(source, R.id.allcateg_imageview, "field 'allcateg_imageview'", ImageView.class);
    // allcategory is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.allcategory, "field 'allcategory' and method 'setupAllCategoriesClick'");
    target.allcategory = Utils.castView(view, R.id.allcategory, "field 'allcategory'", LinearLayout.class);
    allcategoryView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setupAllCategoriesClick();
      }
    });
    target.general_txt = Utils.findRequiredViewAsType(source, R.id.general_txt, "field 'general_txt'", TextView.class);
    // backbtn and general_order have click methods but no fields, so only their view references
    // are kept.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goBack'");
    backbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.general_order, "method 'getGeneralOrder'");
    generalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getGeneralOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOrder_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searched_recyclerview = null;
    target.searchView = null;
    target.progressbar = null;
    target.bottomprogressbar = null;
    target.category_RecyclerView = null;
    target.subcategory_RecyclerView = null;
    target.allcateg_imageview = null;
    target.allcategory = null;
    target.general_txt = null;

    // Clearing the listeners stops the views from holding a reference to the fragment.
    allcategoryView.setOnClickListener(null);
    allcategoryView = null;
    backbtnView.setOnClickListener(null);
    backbtnView = null;
    generalOrderView.setOnClickListener(null);
    generalOrderView = null;
  }
}
