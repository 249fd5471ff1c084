/*
 * Finds cancel_reason_txt and cancel_reason_img in the row by id and casts them into the holder's
 * fields. unbind reverses this, and it can do so only once.
 */
package co.ixdevia.link.orders.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Binds the two views of a cancellation-reason row and releases them on unbind.
 */
public class CancellationReasonsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancellationReasonsAdapter.ViewHolder target;

  @UiThread
  public CancellationReasonsAdapter$ViewHolder_ViewBinding(CancellationReasonsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here with the field named in the message.
    target.cancel_reason_txt = Utils.findRequiredViewAsType(source, R.id.cancel_reason_txt, "field 'cancel_reason_txt'", TextView.class);
    target.cancel_reason_img = Utils.findRequiredViewAsType(source, R.id.cancel_reason_img, "field 'cancel_reason_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationReasonsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_reason_txt = null;
    target.cancel_reason_img = null;
  }
}
