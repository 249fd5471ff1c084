/*
 * Connects addingCar's annotated fields and click handlers to the inflated layout, and disconnects
 * them again. The constructor looks up each view by id and assigns it to the activity's
 * package-visible fields. For the seven clickable views it also attaches a debouncing listener
 * that calls the matching pick or send method. Those views are kept here so unbind can remove
 * their listeners. unbind must run at most once, after construction.
 */
package co.ixdevia.link.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class addingCar_ViewBinding implements Unbinder {
  private addingCar target;

  private View view7f09009f;

  private View view7f09009c;

  private View view7f090222;

  private View view7f09009b;

  private View view7f09018d;

  private View view7f090283;

  private View view7f0902d0;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * as onCreate does before calling ButterKnife.bind.
   */
  @UiThread
  public addingCar_ViewBinding(addingCar target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public addingCar_ViewBinding(final addingCar target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing or the view has the wrong type, and the
    // error message names the field.
    target.profileAndNationalid_lyt = Utils.findRequiredView(source, R.id.profileAndNationalid_lyt, "field 'profileAndNationalid_lyt'");
    target.createorder_progressbar = Utils.findRequiredViewAsType(source, R.id.createorder_progressbar, "field 'createorder_progressbar'", ProgressBar.class);
    target.welcome_lyt = Utils.findRequiredViewAsType(source, R.id.welcome_lyt, "field 'welcome_lyt'", LinearLayout.class);
    target.addingcar_recyclerView = Utils.findRequiredViewAsType(source, R.id.addingcar_recyclerView, "field 'addingcar_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.i_d_file_img, "field 'i_d_file_img' and method 'pickIdFile'");
    target.i_d_file_img = Utils.castView(view, R.id.i_d_file_img, "field 'i_d_file_img'", ImageView.class);
    view7f09018d = view;
    // The debouncing listener suppresses near-simultaneous repeat clicks before forwarding to the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickIdFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_img, "field 'profile_img' and method 'pickProfileImage'");
    target.profile_img = Utils.castView(view, R.id.profile_img, "field 'profile_img'", ImageView.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickProfileImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_licence_img, "field 'owner_licence_img' and method 'pickOwnerLicence'");
    target.owner_licence_img = Utils.castView(view, R.id.owner_licence_img, "field 'owner_licence_img'", ImageView.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickOwnerLicence();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_licence_img, "field 'car_licence_img' and method 'pickCarLicence'");
    target.car_licence_img = Utils.castView(view, R.id.car_licence_img, "field 'car_licence_img'", ImageView.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCarLicence();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_front_img, "field 'car_front_img' and method 'pickCarFront'");
    target.car_front_img = Utils.castView(view, R.id.car_front_img, "field 'car_front_img'", ImageView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCarFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_back_img, "field 'car_back_img' and method 'pickCarBack'");
    target.car_back_img = Utils.castView(view, R.id.car_back_img, "field 'car_back_img'", ImageView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCarBack();
      }
    });
    // The send control is bound as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.sentdata, "field 'sentdata' and method 'sendData'");
    target.sentdata = view;
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendData();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was cleared by the first. Nulling
   * the fields and removing the listeners drops the references between the activity and its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    addingCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileAndNationalid_lyt = null;
    target.createorder_progressbar = null;
    target.welcome_lyt = null;
    target.addingcar_recyclerView = null;
    target.i_d_file_img = null;
    target.profile_img = null;
    target.owner_licence_img = null;
    target.car_licence_img = null;
    target.car_front_img = null;
    target.car_back_img = null;
    target.sentdata = null;

    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
