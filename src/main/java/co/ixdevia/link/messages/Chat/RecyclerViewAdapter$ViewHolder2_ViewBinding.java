/*
 * Wires a ViewHolder2's fields to the views of one inflated received-message cell, including the
 * sender's profile image and the typing layout, and later undoes that wiring. Each required id is
 * resolved with Butter Knife's Utils, which throws if the view is absent or not of the stated
 * type. A tap on the image calls the holder's ZoomImage. unbind clears the fields and the image
 * listener, and may run once.
 */
package co.ixdevia.link.messages.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RecyclerViewAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder2 target;

  private View imageClickView;

  @UiThread
  public RecyclerViewAdapter$ViewHolder2_ViewBinding(RecyclerViewAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.location_img = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'location_img'", ImageView.class);
    target.location_card = Utils.findRequiredViewAsType(source, R.id.location_card, "field 'location_card'", CardView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_txt'", TextView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
    // One lookup serves both the image field and the ZoomImage click, so the same view is stored
    // in imageClickView for unbind to release.
    View view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'ZoomImage'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZoomImage();
      }
    });
    target.profile_img = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profile_img'", ImageView.class);
    target.message_txt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'message_txt'", TextView.class);
    target.typing_linear_lyt = Utils.findRequiredViewAsType(source, R.id.typing_linear_lyt, "field 'typing_linear_lyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder2 target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_img = null;
    target.location_card = null;
    target.date_txt = null;
    target.image_card = null;
    target.image = null;
    target.profile_img = null;
    target.message_txt = null;
    target.typing_linear_lyt = null;

    // Removing the listener drops the anonymous class's reference to the holder, which it captured
    // as target.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
