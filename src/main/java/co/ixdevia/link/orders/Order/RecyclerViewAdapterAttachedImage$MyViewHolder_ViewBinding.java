/*
 * Connects the single image view of an attached-image cell to MyViewHolder.imageview by id and
 * clears it in unbind. The lookup fails at bind time if the cell layout lacks that id, and a
 * second unbind throws because target is already null.
 */
package co.ixdevia.link.orders.Order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RecyclerViewAdapterAttachedImage$MyViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapterAttachedImage.MyViewHolder target;

  @UiThread
  public RecyclerViewAdapterAttachedImage$MyViewHolder_ViewBinding(RecyclerViewAdapterAttachedImage.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapterAttachedImage.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
  }
}
