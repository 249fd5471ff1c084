/*
 * Binds a selected-image view holder to its item view: it looks up the image view for the holder's
 * field and routes taps on the remove button to the holder's remove_img(). unbind() clears the
 * field and the listener once, and throws if called again.
 */
package co.ixdevia.link.Map;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RecyclerViewAdapterSelectedImage$MyViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapterSelectedImage.MyViewHolder target;

  /**
   * Kept only so unbind() can detach the listener; the holder itself has no field for this button.
   */
  private View removeImgView;

  @UiThread
  public RecyclerViewAdapterSelectedImage$MyViewHolder_ViewBinding(final RecyclerViewAdapterSelectedImage.MyViewHolder target,
                                  View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // The remove button is looked up by id inside this item view, so every inflated item must
    // contain remove_img.
    View view = Utils.findRequiredView(source, R.id.remove_img, "method 'remove_img'");
    removeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapterSelectedImage.MyViewHolder target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;

    removeImgView.setOnClickListener(null);
    removeImgView = null;
  }
}
