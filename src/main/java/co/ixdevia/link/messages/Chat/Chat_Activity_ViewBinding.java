/*
 * Connects the chat screen's view fields and click handlers to the views in its layout. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it on the Chat_Activity. Clickable views get a listener that calls one method on the activity,
 * and the view is also kept in a field of this class. unbind() later clears the activity's view
 * fields, removes those listeners and releases the activity, which allows only one unbind per
 * binding.
 */
package co.ixdevia.link.messages.Chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class Chat_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); a null value means the bindings have
   * already been cleared, and unbind() checks it for that reason.
   */
  private Chat_Activity target;

  /**
   * Each of these nine fields keeps a view that has a click listener, so unbind() can detach that
   * listener even when the activity has no field for the view.
   */
  private View viewGotoorderdetails;

  private View viewSendBtn;

  private View viewCancelLyt;

  private View viewGobackbtn;

  private View viewShareImg;

  private View viewCapturefromgalleryTxt;

  private View viewSharelocation;

  private View viewCapturefromcameraTxt;

  private View viewCloseZoomImg;

  @UiThread
  public Chat_Activity_ViewBinding(Chat_Activity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window,
    // and the activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Chat_Activity_ViewBinding(final Chat_Activity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method bound here and appears only in the exception
    // message when no view with this id exists under the root.
    view = Utils.findRequiredView(source, R.id.gotoorderdetails, "field 'gotoorderdetails' and method 'gotoorderdetails'");
    // castView checks that the found view is a Button before it is assigned, so a layout that uses
    // another widget type for this id fails at bind time and not at first use.
    target.gotoorderdetails = Utils.castView(view, R.id.gotoorderdetails, "field 'gotoorderdetails'", Button.class);
    // Kept only so unbind() can remove the listener set on the next line.
    viewGotoorderdetails = view;
    // The debouncing listener drops repeated clicks until it re-enables itself on the main thread,
    // so rapid taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoorderdetails();
      }
    });
    target.image_blurred = Utils.findRequiredViewAsType(source, R.id.image_blurred, "field 'image_blurred'", ImageView.class);
    target.upload_img_lyt = Utils.findRequiredViewAsType(source, R.id.upload_img_lyt, "field 'upload_img_lyt'", LinearLayout.class);
    target.profile_img = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profile_img'", CircleImageView.class);
    target.typing_linear_lyt = Utils.findRequiredViewAsType(source, R.id.typing_lyt, "field 'typing_linear_lyt'", LinearLayout.class);
    target.typingloader = Utils.findRequiredViewAsType(source, R.id.typingloader, "field 'typingloader'", LazyLoader.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.showImagezoom = Utils.findRequiredViewAsType(source, R.id.showImagezoom, "field 'showImagezoom'", ImageView.class);
    target.zoom_img_lyt = Utils.findRequiredViewAsType(source, R.id.zoom_img_lyt, "field 'zoom_img_lyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'send_btn' and method 'send_btn'");
    target.send_btn = Utils.castView(view, R.id.send_btn, "field 'send_btn'", ImageButton.class);
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send_btn();
      }
    });
    target.message_edt = Utils.findRequiredViewAsType(source, R.id.message_edt, "field 'message_edt'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.share_lyt = Utils.findRequiredViewAsType(source, R.id.share_lyt, "field 'share_lyt'", LinearLayout.class);
    // A tap on this layout is routed to the activity's back handling rather than to a method of
    // its own.
    view = Utils.findRequiredView(source, R.id.cancel_lyt, "field 'cancel_lyt' and method 'onBackPressed'");
    target.cancel_lyt = Utils.castView(view, R.id.cancel_lyt, "field 'cancel_lyt'", LinearLayout.class);
    viewCancelLyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    target.user_name_txt = Utils.findRequiredViewAsType(source, R.id.user_name_txt, "field 'user_name_txt'", TextView.class);
    // This view is bound only for its click method; the activity gets no field for it, so this
    // class keeps the only reference to it.
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goback'");
    viewGobackbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "method 'openShareDialog'");
    viewShareImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openShareDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.capturefromgallery_txt, "method 'capturefromgallery'");
    viewCapturefromgalleryTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.capturefromgallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharelocation, "method 'sharelocation'");
    viewSharelocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sharelocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.capturefromcamera_txt, "method 'capturefromcamera_txt'");
    viewCapturefromcameraTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.capturefromcamera_txt();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_zoom_img, "method 'close_zoom_img'");
    viewCloseZoomImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close_zoom_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Chat_Activity target = this.target;
    // A second call to unbind() fails here instead of dereferencing views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that this binding drops its reference to the activity
    // even if a later step throws.
    this.target = null;

    // Setting the activity's view fields to null lets the views be released with the layout, and
    // any later use of a field after unbind() fails with a NullPointerException.
    target.gotoorderdetails = null;
    target.image_blurred = null;
    target.upload_img_lyt = null;
    target.profile_img = null;
    target.typing_linear_lyt = null;
    target.typingloader = null;
    target.SwipeRefreshLayout = null;
    target.showImagezoom = null;
    target.zoom_img_lyt = null;
    target.send_btn = null;
    target.message_edt = null;
    target.recyclerview = null;
    target.share_lyt = null;
    target.cancel_lyt = null;
    target.user_name_txt = null;

    // Each listener is an anonymous class that captures the activity, so each one is removed
    // before the view reference is dropped, which keeps the views from keeping the activity alive.
    viewGotoorderdetails.setOnClickListener(null);
    viewGotoorderdetails = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewCancelLyt.setOnClickListener(null);
    viewCancelLyt = null;
    viewGobackbtn.setOnClickListener(null);
    viewGobackbtn = null;
    viewShareImg.setOnClickListener(null);
    viewShareImg = null;
    viewCapturefromgalleryTxt.setOnClickListener(null);
    viewCapturefromgalleryTxt = null;
    viewSharelocation.setOnClickListener(null);
    viewSharelocation = null;
    viewCapturefromcameraTxt.setOnClickListener(null);
    viewCapturefromcameraTxt = null;
    viewCloseZoomImg.setOnClickListener(null);
    viewCloseZoomImg = null;
  }
}
