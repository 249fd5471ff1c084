/*
 * Finds the car-category row's image and name views by id within the row and stores them in the
 * holder's two fields. `unbind` sets them back to null. A second `unbind` throws
 * `IllegalStateException`, because the target was already cleared by the first one.
 */
package co.ixdevia.link.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view with this id is missing or is of another class. The quoted
    // field name appears in that error.
    target.choose_car_item_img = Utils.findRequiredViewAsType(source, R.id.choose_car_item_img, "field 'choose_car_item_img'", ImageView.class);
    target.choose_car_item_text = Utils.findRequiredViewAsType(source, R.id.choose_car_item_text, "field 'choose_car_item_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_car_item_img = null;
    target.choose_car_item_text = null;
  }
}
