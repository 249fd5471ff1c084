/*
 * Wires a ViewHolder1's fields to the views inside one inflated sent-message cell, and later
 * undoes that wiring. The constructor looks up each view by id through Butter Knife's Utils, which
 * fails if a required view is missing or has the wrong type, and sends taps on the image to the
 * holder's ZoomImage. unbind runs after construction and only once; it nulls the holder's fields
 * and detaches the click listener.
 */
package co.ixdevia.link.messages.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class RecyclerViewAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ViewHolder1 target;

  private View imageClickView;

  @UiThread
  public RecyclerViewAdapter$ViewHolder1_ViewBinding(RecyclerViewAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.location_img = Utils.findRequiredViewAsType(source, R.id.location_img, "field 'location_img'", ImageView.class);
    target.location_card = Utils.findRequiredViewAsType(source, R.id.location_card, "field 'location_card'", CardView.class);
    target.date_txt = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_txt'", TextView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'image_card'", CardView.class);
    // The image view is looked up once and used twice: as the typed field and as the click source.
    // It is kept in imageClickView so unbind can detach it.
    View view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'ZoomImage'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ZoomImage();
      }
    });
    target.message_txt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'message_txt'", TextView.class);
    target.chat_status = Utils.findRequiredViewAsType(source, R.id.chat_status, "field 'chat_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ViewHolder1 target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_img = null;
    target.location_card = null;
    target.date_txt = null;
    target.image_card = null;
    target.image = null;
    target.message_txt = null;
    target.chat_status = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
