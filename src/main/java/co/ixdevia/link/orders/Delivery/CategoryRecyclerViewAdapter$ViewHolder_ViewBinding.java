/*
 * Looks up the category item's image, name text and container layout in an inflated row and stores
 * them on a CategoryRecyclerViewAdapter.ViewHolder, then clears them again on unbind. The
 * constructor must run before the holder touches its views, and unbind may run only once per
 * instance.
 */
package co.ixdevia.link.orders.Delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class CategoryRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CategoryRecyclerViewAdapter$ViewHolder_ViewBinding(CategoryRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.categoryimg, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.categoryname, "field 'textView'", TextView.class);
    target.category_item_layout = Utils.findRequiredViewAsType(source, R.id.category_item_layout, "field 'category_item_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.category_item_layout = null;
  }
}
