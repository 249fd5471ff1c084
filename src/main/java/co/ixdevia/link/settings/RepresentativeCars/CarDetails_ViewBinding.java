/*
 * Connects a CarDetails screen to its layout. The constructor looks up each required view by id,
 * stores it in the matching field of the target, and attaches click listeners that forward to the
 * target's handler methods. The clickable views are also kept in this object's own fields so that
 * unbind can later detach those listeners. Binding must run on the UI thread after the layout
 * exists, and unbind may be called once; a second call throws.
 */
package co.ixdevia.link.settings.RepresentativeCars;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

import com.github.chrisbanes.photoview.PhotoView;

public class CarDetails_ViewBinding implements Unbinder {
  /**
   * The screen being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private CarDetails target;

  /**
   * Clickable views are held here, apart from the target's fields, because three of the seven are
   * never stored on the target and unbind needs all of them to clear their listeners.
   */
  private View viewEditeCarBack;

  private View viewEditeCarFront;

  private View viewEditeVechicleLicense;

  private View viewEditeDriverLicense;

  private View viewGoback;

  private View viewSendData;

  private View viewCloseZoomImg;

  @UiThread
  public CarDetails_ViewBinding(CarDetails target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetails_ViewBinding(final CarDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another class;
    // the quoted string names the field in that error.
    target.showImagezoom = Utils.findRequiredViewAsType(source, R.id.showImagezoom, "field 'showImagezoom'", PhotoView.class);
    target.openmenu = Utils.findRequiredViewAsType(source, R.id.openmenu, "field 'openmenu'", ImageView.class);
    target.switch_status_lyt = Utils.findRequiredViewAsType(source, R.id.switch_status_lyt, "field 'switch_status_lyt'", RelativeLayout.class);
    target.mode_switch = Utils.findRequiredViewAsType(source, R.id.mode_switch, "field 'mode_switch'", TextView.class);
    // The field called layout is bound to the view whose id is lyt.
    target.layout = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'layout'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.status_switch = Utils.findRequiredViewAsType(source, R.id.status_switch, "field 'status_switch'", TextView.class);
    target.switchbtn = Utils.findRequiredViewAsType(source, R.id.switchbtn, "field 'switchbtn'", Switch.class);
    target.car_hint = Utils.findRequiredViewAsType(source, R.id.car_hint, "field 'car_hint'", TextView.class);
    target.car_name = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'car_name'", TextView.class);
    target.car_img = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'car_img'", ImageView.class);
    target.owner_licence_img = Utils.findRequiredViewAsType(source, R.id.owner_licence_img, "field 'owner_licence_img'", ImageView.class);
    target.car_licence_img = Utils.findRequiredViewAsType(source, R.id.car_licence_img, "field 'car_licence_img'", ImageView.class);
    target.car_front_img = Utils.findRequiredViewAsType(source, R.id.car_front_img, "field 'car_front_img'", ImageView.class);
    target.car_back_img = Utils.findRequiredViewAsType(source, R.id.car_back_img, "field 'car_back_img'", ImageView.class);
    target.zoom_img_lyt = Utils.findRequiredViewAsType(source, R.id.zoom_img_lyt, "field 'zoom_img_lyt'", LinearLayout.class);
    // A view that is both a field and a click target is fetched once, cast for the field, kept for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.edite_car_back, "field 'edite_car_back' and method 'edite_car_back'");
    target.edite_car_back = Utils.castView(view, R.id.edite_car_back, "field 'edite_car_back'", LinearLayout.class);
    viewEditeCarBack = view;
    // The debouncing listener calls doClick, which forwards to the target's handler. The target is
    // captured from the final parameter, so the listener keeps it reachable until unbind removes
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edite_car_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.edite_car_front, "field 'edite_car_front' and method 'edite_car_front'");
    target.edite_car_front = Utils.castView(view, R.id.edite_car_front, "field 'edite_car_front'", LinearLayout.class);
    viewEditeCarFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edite_car_front();
      }
    });
    view = Utils.findRequiredView(source, R.id.edite_vechicle_license, "field 'edite_vechicle_license' and method 'edite_vechicle_license'");
    target.edite_vechicle_license = Utils.castView(view, R.id.edite_vechicle_license, "field 'edite_vechicle_license'", LinearLayout.class);
    viewEditeVechicleLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edite_vechicle_license();
      }
    });
    view = Utils.findRequiredView(source, R.id.edite_driver_license, "field 'edite_driver_license' and method 'edite_driver_license'");
    target.edite_driver_license = Utils.castView(view, R.id.edite_driver_license, "field 'edite_driver_license'", LinearLayout.class);
    viewEditeDriverLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edite_driver_license();
      }
    });
    target.edit_lyt = Utils.findRequiredViewAsType(source, R.id.edit_lyt, "field 'edit_lyt'", RelativeLayout.class);
    target.createorder_progressbar = Utils.findRequiredViewAsType(source, R.id.createorder_progressbar, "field 'createorder_progressbar'", ProgressBar.class);
    // The back, send and close-zoom views are only click targets, so no target field is assigned
    // to them and only this binding holds them.
    view = Utils.findRequiredView(source, R.id.gobackbtn, "method 'goback'");
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.sentdata, "method 'sendData'");
    viewSendData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendData();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_zoom_img, "method 'closezoomlayout'");
    viewCloseZoomImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closezoomlayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target lets the method mark the binding cleared and
    // still null the target's fields.
    CarDetails target = this.target;
    // A second unbind call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the screen's references to its views; code on the target that reads these fields after
    // unbind gets null.
    target.showImagezoom = null;
    target.openmenu = null;
    target.switch_status_lyt = null;
    target.mode_switch = null;
    target.layout = null;
    target.progressbar = null;
    target.status_switch = null;
    target.switchbtn = null;
    target.car_hint = null;
    target.car_name = null;
    target.car_img = null;
    target.owner_licence_img = null;
    target.car_licence_img = null;
    target.car_front_img = null;
    target.car_back_img = null;
    target.zoom_img_lyt = null;
    target.edite_car_back = null;
    target.edite_car_front = null;
    target.edite_vechicle_license = null;
    target.edite_driver_license = null;
    target.edit_lyt = null;
    target.createorder_progressbar = null;

    // Detaching each listener removes the view's path back to the target through the anonymous
    // listener.
    viewEditeCarBack.setOnClickListener(null);
    viewEditeCarBack = null;
    viewEditeCarFront.setOnClickListener(null);
    viewEditeCarFront = null;
    viewEditeVechicleLicense.setOnClickListener(null);
    viewEditeVechicleLicense = null;
    viewEditeDriverLicense.setOnClickListener(null);
    viewEditeDriverLicense = null;
    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewSendData.setOnClickListener(null);
    viewSendData = null;
    viewCloseZoomImg.setOnClickListener(null);
    viewCloseZoomImg = null;
  }
}
