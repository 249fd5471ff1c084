/*
 * Attaches settings_fagment to a view tree it is given. The constructor resolves each id with a
 * required lookup, stores display views in the fragment's fields, and gives clickable ids a
 * DebouncingOnClickListener that forwards to a named fragment method. All fourteen clicked views
 * are also kept in private fields of this binder so unbind can detach their listeners. unbind
 * first clears target, then nulls every fragment field it set, then removes each listener and
 * drops the stored view; a second call throws because target is already null. The fragment's bound
 * fields are only valid between construction and unbind.
 */
package co.ixdevia.link.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class settings_fagment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as cleared.
   */
  private settings_fagment target;

  /**
   * This and the following View fields exist only so unbind can reach each clicked view again;
   * some are also fragment fields, others are not stored anywhere else.
   */
  private View currentOrderLytView;

  private View transportLytView;

  private View representativeLicenseView;

  private View selectedImgView;

  private View logoutBtnView;

  private View changelanguageBtnView;

  private View editeimageBtnView;

  private View closeBtnView;

  private View confirmReceiptBtnView;

  private View editprofileLytView;

  private View countactusLytView;

  private View balanceLytView;

  private View userRatingLytView;

  private View shareBtnView;

  /**
   * There is no single-argument overload, so the caller must pass the root of the fragment's
   * inflated layout as source.
   */
  @UiThread
  public settings_fagment_ViewBinding(final settings_fagment target, View source) {
    this.target = target;

    View view;
    target.marketing_code = Utils.findRequiredViewAsType(source, R.id.marketing_code, "field 'marketing_code'", TextView.class);
    target.switchbtn_lyt = Utils.findRequiredViewAsType(source, R.id.switchbtn_lyt, "field 'switchbtn_lyt'", LinearLayout.class);
    // For ids that are both a field and a click target, the view is found once and then cast, so
    // the fragment field and the listener share one instance; the message names both so a failure
    // points at either use.
    view = Utils.findRequiredView(source, R.id.currentOrder_lyt, "field 'currentOrder_lyt' and method 'goTo_currentOrder_lyt'");
    target.currentOrder_lyt = Utils.castView(view, R.id.currentOrder_lyt, "field 'currentOrder_lyt'", LinearLayout.class);
    currentOrderLytView = view;
    // The debouncing listener ignores a click that follows another almost at once, so a double tap
    // does not start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTo_currentOrder_lyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.transport_lyt, "field 'transport_lyt' and method 'gotoMyCarsActivity'");
    target.transport_lyt = Utils.castView(view, R.id.transport_lyt, "field 'transport_lyt'", LinearLayout.class);
    transportLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMyCarsActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.representative_license, "field 'representative_license' and method 'representative_licenseGo'");
    target.representative_license = Utils.castView(view, R.id.representative_license, "field 'representative_license'", LinearLayout.class);
    representativeLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.representative_licenseGo();
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and has no
    // listener to undo later.
    target.profile_img = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profile_img'", CircleImageView.class);
    target.editeimage_layout = Utils.findRequiredViewAsType(source, R.id.editeimage_layout, "field 'editeimage_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.selected_img, "field 'selected_img' and method 'chooseImage'");
    target.selected_img = Utils.castView(view, R.id.selected_img, "field 'selected_img'", ImageView.class);
    selectedImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImage();
      }
    });
    target.i0 = Utils.findRequiredViewAsType(source, R.id.i0, "field 'i0'", ImageView.class);
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", ImageView.class);
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", ImageView.class);
    target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", ImageView.class);
    target.i4 = Utils.findRequiredViewAsType(source, R.id.i4, "field 'i4'", ImageView.class);
    target.i5 = Utils.findRequiredViewAsType(source, R.id.i5, "field 'i5'", ImageView.class);
    target.switchbtn = Utils.findRequiredViewAsType(source, R.id.switchbtn, "field 'switchbtn'", Switch.class);
    // The field name differs from the id status_switch; the message carries the field name so a
    // missing-view error names the fragment member.
    target.status_switch_txt = Utils.findRequiredViewAsType(source, R.id.status_switch, "field 'status_switch_txt'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.recyclerview_allpages = Utils.findRequiredViewAsType(source, R.id.recyclerview_allpages, "field 'recyclerview_allpages'", RecyclerView.class);
    // From here on, the clicked views have no fragment field; the binder's own View field is their
    // only reference.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'showLogOutAlert'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLogOutAlert();
      }
    });
    view = Utils.findRequiredView(source, R.id.changelanguage_btn, "method 'showChangeLanguageDialog'");
    changelanguageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showChangeLanguageDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.editeimage_btn, "method 'editeimage_btn'");
    editeimageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editeimage_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'close_btn'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close_btn();
      }
    });
    // The confirm_receipt_btn id dispatches to sendData, not to a method named after the button,
    // so renaming either side needs care.
    view = Utils.findRequiredView(source, R.id.confirm_receipt_btn, "method 'sendData'");
    confirmReceiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendData();
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_lyt, "method 'gotoUpdateProfile'");
    editprofileLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoUpdateProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.countactus_lyt, "method 'goToContactUs'");
    countactusLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_lyt, "method 'gotoBalance'");
    balanceLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_rating_lyt, "method 'gotoUsersRating'");
    userRatingLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoUsersRating();
      }
    });
    // Last listener binding; any failure in an earlier required lookup throws before this point,
    // leaving earlier fields assigned and no binder to unbind them.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'sendtosocial'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendtosocial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    settings_fagment target = this.target;
    // Reading target into a local before the check lets the method clear this.target first and
    // still null the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no references to
    // views after unbinding; a field added to the constructor needs a matching line in this list.
    target.marketing_code = null;
    target.switchbtn_lyt = null;
    target.currentOrder_lyt = null;
    target.transport_lyt = null;
    target.representative_license = null;
    target.profile_img = null;
    target.editeimage_layout = null;
    target.selected_img = null;
    target.i0 = null;
    target.i1 = null;
    target.i2 = null;
    target.i3 = null;
    target.i4 = null;
    target.i5 = null;
    target.switchbtn = null;
    target.status_switch_txt = null;
    target.username = null;
    target.recyclerview_allpages = null;

    // Each anonymous listener captures the fragment, so detaching it removes the view's path back
    // to the fragment before the binder drops the view.
    currentOrderLytView.setOnClickListener(null);
    currentOrderLytView = null;
    transportLytView.setOnClickListener(null);
    transportLytView = null;
    representativeLicenseView.setOnClickListener(null);
    representativeLicenseView = null;
    selectedImgView.setOnClickListener(null);
    selectedImgView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    changelanguageBtnView.setOnClickListener(null);
    changelanguageBtnView = null;
    editeimageBtnView.setOnClickListener(null);
    editeimageBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    confirmReceiptBtnView.setOnClickListener(null);
    confirmReceiptBtnView = null;
    editprofileLytView.setOnClickListener(null);
    editprofileLytView = null;
    countactusLytView.setOnClickListener(null);
    countactusLytView = null;
    balanceLytView.setOnClickListener(null);
    balanceLytView = null;
    userRatingLytView.setOnClickListener(null);
    userRatingLytView = null;
    // The share button is the last of the fourteen clicked views; every one is detached here,
    // keeping unbind symmetric with the constructor.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
