/*
 * Looks up the views that OrderDetailes1 uses from an inflated layout, stores them in the target's
 * fields, and attaches click handlers that forward to the target's methods. The constructor does
 * all of this in one pass on the UI thread, and a missing id or a mismatched widget type stops the
 * pass with an exception. Each view that takes a click is also kept in this object's own fields,
 * so unbind can remove its listener even when the target has no field for that view. unbind clears
 * the target's fields and those listeners, and it can run only once per binding.
 */
package co.ixdevia.link.orders.Order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

import com.github.chrisbanes.photoview.PhotoView;

public class OrderDetailes1_ViewBinding implements Unbinder {
  /**
   * The bound object. unbind sets it to null, and a second unbind call detects that null.
   */
  private OrderDetailes1 target;

  /**
   * Click-bound views are held here only so unbind can detach their listeners.
   */
  private View confirmReceiptBtnView;
  private View confirmProposalBtnView;
  private View trackBtnView;
  private View addComplaintBtnView;
  private View complaintImgView;
  private View cancelOrderBtnView;
  private View showInMapView;
  private View offerPriceBtnView;
  private View startDeliveryBtnView;
  private View receiptImgView;
  private View addReceiptBtnView;
  /**
   * The views from here on are bound to a click method only, so these fields are the only
   * references this class keeps to them.
   */
  private View backBtnView;
  private View closeBtnView;
  private View close2BtnView;
  private View close3BtnView;
  private View close4BtnView;
  private View closeZoomImgView;
  private View confirmCancelBtnView;
  private View deliveredOrderBtnView;
  private View confirmAddingComplaintBtnView;
  private View confirmRatingBtnView;
  private View chatRepreView;
  private View chatClientView;
  private View callRepresentativeView;
  private View callClientView;
  private View showBillView;
  private View visaPayBtnView;

  /**
   * Binds against the target's whole window, so ids are resolved anywhere in its view tree.
   */
  @UiThread
  public OrderDetailes1_ViewBinding(OrderDetailes1 target) {
    // The window's decor view is the lookup root, so the layout must already be set on the window
    // or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener captures it and calls back into it on
   * click. Each listener therefore keeps the target reachable from its view until unbind detaches
   * it.
   */
  @UiThread
  public OrderDetailes1_ViewBinding(final OrderDetailes1 target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never returns, no caller
    // holds this binding, and the views bound up to that point keep their live listeners.
    this.target = target;

    // Reused for every view that needs both a field and a listener. It is reassigned before each
    // use, so no value carries over between blocks.
    View view;
    // The description string names the field and method that need this id, and it appears in the
    // exception message when source has no such id.
    view = Utils.findRequiredView(source, R.id.confirm_receipt_btn, "field 'confirm_receipt_btn' and method 'sendReceipt'");
    // Stored as the raw View with no castView step, so no widget type check applies to this id.
    target.confirm_receipt_btn = view;
    confirmReceiptBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
    // sendReceipt twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendReceipt();
      }
    });
    // These two lookups keep the plain View type, as confirm_receipt_btn does. The remaining
    // lookups in this run check the widget type with findRequiredViewAsType.
    target.copone_bill_lyt = Utils.findRequiredView(source, R.id.copone_bill_lyt, "field 'copone_bill_lyt'");
    target.copone_lyt = Utils.findRequiredView(source, R.id.copone_lyt, "field 'copone_lyt'");
    target.copone_code = Utils.findRequiredViewAsType(source, R.id.copone_code, "field 'copone_code'", TextView.class);
    target.copone_value = Utils.findRequiredViewAsType(source, R.id.copone_value, "field 'copone_value'", TextView.class);
    target.add_bill_btn_progressbar = Utils.findRequiredViewAsType(source, R.id.add_bill_btn_progressbar, "field 'add_bill_btn_progressbar'", ProgressBar.class);
    target.bill_cost = Utils.findRequiredViewAsType(source, R.id.bill_cost, "field 'bill_cost'", TextView.class);
    target.delivered_cost = Utils.findRequiredViewAsType(source, R.id.delivered_cost, "field 'delivered_cost'", TextView.class);
    target.total_cost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'total_cost'", TextView.class);
    target.valu_of_receipt_edt = Utils.findRequiredViewAsType(source, R.id.valu_of_receipt_edt, "field 'valu_of_receipt_edt'", EditText.class);
    // A view that needs both a typed field and a listener is fetched once untyped and then cast
    // for the field, and the untyped reference is kept for the listener. The cast throws if the
    // layout declares a different widget type.
    view = Utils.findRequiredView(source, R.id.confirm_proposal_btn, "field 'confirm_proposal_btn' and method 'confirm_proposal_btn'");
    target.confirm_proposal_btn = Utils.castView(view, R.id.confirm_proposal_btn, "field 'confirm_proposal_btn'", Button.class);
    confirmProposalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The field and the handler share the name confirm_proposal_btn. Java keeps fields and
        // methods in separate namespaces, so this call is the method, not the field assigned
        // above.
        target.confirm_proposal_btn();
      }
    });
    target.confirm_proposal_btn_progressbar = Utils.findRequiredViewAsType(source, R.id.confirm_proposal_btn_progressbar, "field 'confirm_proposal_btn_progressbar'", ProgressBar.class);
    target.distance_txt = Utils.findRequiredViewAsType(source, R.id.distance_txt, "field 'distance_txt'", TextView.class);
    target.order_type_txt = Utils.findRequiredViewAsType(source, R.id.order_type_txt, "field 'order_type_txt'", TextView.class);
    target.individuals_type_lyt = Utils.findRequiredViewAsType(source, R.id.individuals_type_lyt, "field 'individuals_type_lyt'", LinearLayout.class);
    target.individuals_number_lyt = Utils.findRequiredViewAsType(source, R.id.individuals_number_lyt, "field 'individuals_number_lyt'", LinearLayout.class);
    // PhotoView comes from the photoview library. The layout must declare that widget under
    // showImagezoom or the type check fails.
    target.showImagezoom = Utils.findRequiredViewAsType(source, R.id.showImagezoom, "field 'showImagezoom'", PhotoView.class);
    target.zoom_img_lyt = Utils.findRequiredViewAsType(source, R.id.zoom_img_lyt, "field 'zoom_img_lyt'", LinearLayout.class);
    target.order_images_lyt = Utils.findRequiredViewAsType(source, R.id.order_images_lyt, "field 'order_images_lyt'", LinearLayout.class);
    // The field name differs from the id it reads, selectdimage, so renaming either side must keep
    // this pair in step.
    target.attachedimagerececleview = Utils.findRequiredViewAsType(source, R.id.selectdimage, "field 'attachedimagerececleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.track_btn, "field 'track_btn' and method 'track'");
    target.track_btn = Utils.castView(view, R.id.track_btn, "field 'track_btn'", TextView.class);
    trackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.track();
      }
    });
    // This field's name also differs from its id, addcomplaint_description.
    target.addcomplaint_description_edt = Utils.findRequiredViewAsType(source, R.id.addcomplaint_description, "field 'addcomplaint_description_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_complaint_btn, "field 'add_complaint_btn' and method 'openaddComplaint'");
    target.add_complaint_btn = Utils.castView(view, R.id.add_complaint_btn, "field 'add_complaint_btn'", LinearLayout.class);
    addComplaintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openaddComplaint();
      }
    });
    target.addingcomplaint_layout = Utils.findRequiredViewAsType(source, R.id.addingcomplaint_layout, "field 'addingcomplaint_layout'", RelativeLayout.class);
    // The click handler here is img1, while receipt_img further down forwards to img0. Each image
    // view has its own handler.
    view = Utils.findRequiredView(source, R.id.complaint_img, "field 'complaint_img' and method 'img1'");
    target.complaint_img = Utils.castView(view, R.id.complaint_img, "field 'complaint_img'", ImageView.class);
    complaintImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img1();
      }
    });
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.recyclerview_cancellation_list = Utils.findRequiredViewAsType(source, R.id.recyclerview_cancellation_list, "field 'recyclerview_cancellation_list'", RecyclerView.class);
    target.cancellation_reason_lyt = Utils.findRequiredViewAsType(source, R.id.cancellation_reason_lyt, "field 'cancellation_reason_lyt'", LinearLayout.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.ratingrepresentative_edt = Utils.findRequiredViewAsType(source, R.id.ratingrepresentative_edt, "field 'ratingrepresentative_edt'", EditText.class);
    target.rating_representative = Utils.findRequiredViewAsType(source, R.id.rating_representative, "field 'rating_representative'", RatingBar.class);
    target.ratingorder_layout = Utils.findRequiredViewAsType(source, R.id.ratingorder_layout, "field 'ratingorder_layout'", RelativeLayout.class);
    target.cancel_order_description_edt = Utils.findRequiredViewAsType(source, R.id.cancel_order_description_edt, "field 'cancel_order_description_edt'", EditText.class);
    target.cancelorder_layout = Utils.findRequiredViewAsType(source, R.id.cancelorder_layout, "field 'cancelorder_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancel_order_btn' and method 'cancel_order_btn'");
    target.cancel_order_btn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancel_order_btn'", ImageView.class);
    cancelOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // As with confirm_proposal_btn, the field and method share the name cancel_order_btn, and
        // this call is the method.
        target.cancel_order_btn();
      }
    });
    target.user_info_title = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'user_info_title'", TextView.class);
    target.Representative_communicate_info_item_lyt = Utils.findRequiredViewAsType(source, R.id.Representative_communicate_info_item_lyt, "field 'Representative_communicate_info_item_lyt'", LinearLayout.class);
    target.client_communicate_info_item_lyt = Utils.findRequiredViewAsType(source, R.id.client_communicate_info_item_lyt, "field 'client_communicate_info_item_lyt'", LinearLayout.class);
    target.order_delivered_lyt = Utils.findRequiredViewAsType(source, R.id.order_delivered_lyt, "field 'order_delivered_lyt'", LinearLayout.class);
    target.addreceipt_layout = Utils.findRequiredViewAsType(source, R.id.addreceipt_layout, "field 'addreceipt_layout'", RelativeLayout.class);
    // The id is showinmap and the field is showinmap_lyt. The cast expects a LinearLayout, so the
    // clickable area is a layout rather than a button.
    view = Utils.findRequiredView(source, R.id.showinmap, "field 'showinmap_lyt' and method 'showInMap'");
    target.showinmap_lyt = Utils.castView(view, R.id.showinmap, "field 'showinmap_lyt'", LinearLayout.class);
    showInMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInMap();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.presentative_img = Utils.findRequiredViewAsType(source, R.id.presentative_img, "field 'presentative_img'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.price_txt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'price_txt'", TextView.class);
    target.info_layout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'info_layout'", LinearLayout.class);
    target.orderstaus_txt = Utils.findRequiredViewAsType(source, R.id.orderstaus_txt, "field 'orderstaus_txt'", TextView.class);
    target.from_area_txt = Utils.findRequiredViewAsType(source, R.id.from_area_txt, "field 'from_area_txt'", TextView.class);
    target.to_area_txt = Utils.findRequiredViewAsType(source, R.id.to_area_txt, "field 'to_area_txt'", TextView.class);
    target.orderdetails_txt = Utils.findRequiredViewAsType(source, R.id.orderdetails_txt, "field 'orderdetails_txt'", TextView.class);
    target.floornumber_txt = Utils.findRequiredViewAsType(source, R.id.floornumber_txt, "field 'floornumber_txt'", TextView.class);
    target.payment_method_txt = Utils.findRequiredViewAsType(source, R.id.payment_method_txt, "field 'payment_method_txt'", TextView.class);
    target.request_type_txt = Utils.findRequiredViewAsType(source, R.id.request_type_txt, "field 'request_type_txt'", TextView.class);
    // The id and field names differ again here, and also for scrollView, recyclerView and
    // mTextViewCountDown below, which read scroll, recyclerview and estimatereceipttime.
    target.timeofreceipt_date_txt = Utils.findRequiredViewAsType(source, R.id.timeofreceipt_date, "field 'timeofreceipt_date_txt'", TextView.class);
    target.car_img = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'car_img'", ImageView.class);
    target.progressbarLayout = Utils.findRequiredViewAsType(source, R.id.progressbarLayout, "field 'progressbarLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.addingoffer_layout = Utils.findRequiredViewAsType(source, R.id.addingoffer_layout, "field 'addingoffer_layout'", RelativeLayout.class);
    // The handler OpenOfferProposal_layout is named differently from the field, and a click calls
    // that method.
    view = Utils.findRequiredView(source, R.id.offerprice_btn, "field 'offerprice_btn' and method 'OpenOfferProposal_layout'");
    target.offerprice_btn = Utils.castView(view, R.id.offerprice_btn, "field 'offerprice_btn'", Button.class);
    offerPriceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OpenOfferProposal_layout();
      }
    });
    // The spelling startdeivery is used in the id, the field and the method alike, so all three
    // must change together.
    view = Utils.findRequiredView(source, R.id.startdeivery_btn, "field 'startdeivery_btn' and method 'startdeivery'");
    target.startdeivery_btn = Utils.castView(view, R.id.startdeivery_btn, "field 'startdeivery_btn'", Button.class);
    startDeliveryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startdeivery();
      }
    });
    target.offerproposal_edt = Utils.findRequiredViewAsType(source, R.id.offerproposal_edt, "field 'offerproposal_edt'", EditText.class);
    target.offerrange_txt = Utils.findRequiredViewAsType(source, R.id.offerrange_txt, "field 'offerrange_txt'", TextView.class);
    target.employmentnumber_txt = Utils.findRequiredViewAsType(source, R.id.employmentnumber_txt, "field 'employmentnumber_txt'", TextView.class);
    target.employmenttype_txt = Utils.findRequiredViewAsType(source, R.id.employmenttype_txt, "field 'employmenttype_txt'", TextView.class);
    target.Applicants_layout = Utils.findRequiredViewAsType(source, R.id.Applicants_layout, "field 'Applicants_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.Applicants_non_txt = Utils.findRequiredViewAsType(source, R.id.Applicants_non_txt, "field 'Applicants_non_txt'", TextView.class);
    // receipt_img gets its own listener, separate from complaint_img's img1 handler.
    view = Utils.findRequiredView(source, R.id.receipt_img, "field 'receipt_img' and method 'img0'");
    target.receipt_img = Utils.castView(view, R.id.receipt_img, "field 'receipt_img'", ImageView.class);
    receiptImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img0();
      }
    });
    target.bill_img = Utils.findRequiredViewAsType(source, R.id.bill_img, "field 'bill_img'", ImageView.class);
    target.imagefrommap = Utils.findRequiredViewAsType(source, R.id.imagefrommap, "field 'imagefrommap'", ImageView.class);
    target.bill_layout = Utils.findRequiredViewAsType(source, R.id.bill_layout, "field 'bill_layout'", LinearLayout.class);
    // bill_view_layout, like the two copone views, is kept as a plain View without a type check.
    target.bill_view_layout = Utils.findRequiredView(source, R.id.bill_view_layout, "field 'bill_view_layout'");
    target.mTextViewCountDown = Utils.findRequiredViewAsType(source, R.id.estimatereceipttime, "field 'mTextViewCountDown'", TextView.class);
    target.estimated_time_lyt = Utils.findRequiredViewAsType(source, R.id.estimated_time_lyt, "field 'estimated_time_lyt'", LinearLayout.class);
    target.cancell_message = Utils.findRequiredViewAsType(source, R.id.cancell_message, "field 'cancell_message'", TextView.class);
    // The field and the handler share the name add_receipt_btn. target.add_receipt_btn is the
    // field and target.add_receipt_btn() is the method.
    view = Utils.findRequiredView(source, R.id.add_receipt_btn, "field 'add_receipt_btn' and method 'add_receipt_btn'");
    target.add_receipt_btn = view;
    addReceiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_receipt_btn();
      }
    });
    // From here on, each lookup binds a method only. The description names no field, and the view
    // is stored only in this class.
    view = Utils.findRequiredView(source, R.id.backbtn, "method 'goBack'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    // Five views, close_btn through close_zoom_img, all call closePopWindows. A new popup with its
    // own close button needs another such block plus a matching pair in unbind.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closePopWindows'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePopWindows();
      }
    });
    view = Utils.findRequiredView(source, R.id.close2_btn, "method 'closePopWindows'");
    close2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePopWindows();
      }
    });
    view = Utils.findRequiredView(source, R.id.close3_btn, "method 'closePopWindows'");
    close3BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePopWindows();
      }
    });
    view = Utils.findRequiredView(source, R.id.close4_btn, "method 'closePopWindows'");
    close4BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePopWindows();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_zoom_img, "method 'closePopWindows'");
    closeZoomImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePopWindows();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_cancel_btn, "method 'confirm_cancel_Order'");
    confirmCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm_cancel_Order();
      }
    });
    // The id deiveredorder_btn calls Order_deliveried. Both spellings must match the layout and
    // the target exactly.
    view = Utils.findRequiredView(source, R.id.deiveredorder_btn, "method 'Order_deliveried'");
    deliveredOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Order_deliveried();
      }
    });
    // sendComplaint is wired here, while add_complaint_btn above only calls openaddComplaint, so
    // the two steps sit on separate views.
    view = Utils.findRequiredView(source, R.id.confirm_addingcomplaint_btn, "method 'sendComplaint'");
    confirmAddingComplaintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComplaint();
      }
    });
    // confirm_rating_btn is a method-only binding, unlike confirm_proposal_btn, which also gets a
    // typed field.
    view = Utils.findRequiredView(source, R.id.confirm_rating_btn, "method 'confirm_rating_btn'");
    confirmRatingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm_rating_btn();
      }
    });
    // Both chat views share one handler that takes no arguments, so chat cannot tell from its call
    // which view was tapped.
    view = Utils.findRequiredView(source, R.id.chat_repre, "method 'chat'");
    chatRepreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_client, "method 'chat'");
    chatClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chat();
      }
    });
    // Unlike the chat views, the two call views each have their own handler.
    view = Utils.findRequiredView(source, R.id.callrepresentative, "method 'callrepresentative'");
    callRepresentativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callrepresentative();
      }
    });
    view = Utils.findRequiredView(source, R.id.callclient, "method 'callclient'");
    callClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callclient();
      }
    });
    // showbill and visa_pay_btn are also method-only, so the target receives these clicks but has
    // no field through which to read or change these views.
    view = Utils.findRequiredView(source, R.id.showbill, "method 'showbill'");
    showBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showbill();
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_pay_btn, "method 'visa_pay_btn'");
    visaPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.visa_pay_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailes1 target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's fields, so the local copy is the only handle used
    // below.
    this.target = null;

    // Resets each field the constructor assigned, in the same order. A field added to the
    // constructor needs a matching line here, or the target keeps a stale view.
    target.confirm_receipt_btn = null;
    target.copone_bill_lyt = null;
    target.copone_lyt = null;
    target.copone_code = null;
    target.copone_value = null;
    target.add_bill_btn_progressbar = null;
    target.bill_cost = null;
    target.delivered_cost = null;
    target.total_cost = null;
    target.valu_of_receipt_edt = null;
    target.confirm_proposal_btn = null;
    target.confirm_proposal_btn_progressbar = null;
    target.distance_txt = null;
    target.order_type_txt = null;
    target.individuals_type_lyt = null;
    target.individuals_number_lyt = null;
    target.showImagezoom = null;
    target.zoom_img_lyt = null;
    target.order_images_lyt = null;
    target.attachedimagerececleview = null;
    target.track_btn = null;
    target.addcomplaint_description_edt = null;
    target.add_complaint_btn = null;
    target.addingcomplaint_layout = null;
    target.complaint_img = null;
    target.imageview = null;
    target.recyclerview_cancellation_list = null;
    target.cancellation_reason_lyt = null;
    target.ratingBar2 = null;
    target.ratingrepresentative_edt = null;
    target.rating_representative = null;
    target.ratingorder_layout = null;
    target.cancel_order_description_edt = null;
    target.cancelorder_layout = null;
    target.cancel_order_btn = null;
    target.user_info_title = null;
    target.Representative_communicate_info_item_lyt = null;
    target.client_communicate_info_item_lyt = null;
    target.order_delivered_lyt = null;
    target.addreceipt_layout = null;
    target.showinmap_lyt = null;
    target.name = null;
    target.presentative_img = null;
    target.date = null;
    target.price_txt = null;
    target.info_layout = null;
    target.orderstaus_txt = null;
    target.from_area_txt = null;
    target.to_area_txt = null;
    target.orderdetails_txt = null;
    target.floornumber_txt = null;
    target.payment_method_txt = null;
    target.request_type_txt = null;
    target.timeofreceipt_date_txt = null;
    target.car_img = null;
    target.progressbarLayout = null;
    target.scrollView = null;
    target.addingoffer_layout = null;
    target.offerprice_btn = null;
    target.startdeivery_btn = null;
    target.offerproposal_edt = null;
    target.offerrange_txt = null;
    target.employmentnumber_txt = null;
    target.employmenttype_txt = null;
    target.Applicants_layout = null;
    target.recyclerView = null;
    target.Applicants_non_txt = null;
    target.receipt_img = null;
    target.bill_img = null;
    target.imagefrommap = null;
    target.bill_layout = null;
    target.bill_view_layout = null;
    target.mTextViewCountDown = null;
    target.estimated_time_lyt = null;
    target.cancell_message = null;
    target.add_receipt_btn = null;

    // Each anonymous listener holds the target, so any view that outlives unbind would keep the
    // target reachable until its listener is removed. Each view is unhooked first, and then its
    // field is dropped.
    confirmReceiptBtnView.setOnClickListener(null);
    confirmReceiptBtnView = null;
    confirmProposalBtnView.setOnClickListener(null);
    confirmProposalBtnView = null;
    trackBtnView.setOnClickListener(null);
    trackBtnView = null;
    addComplaintBtnView.setOnClickListener(null);
    addComplaintBtnView = null;
    complaintImgView.setOnClickListener(null);
    complaintImgView = null;
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
    showInMapView.setOnClickListener(null);
    showInMapView = null;
    offerPriceBtnView.setOnClickListener(null);
    offerPriceBtnView = null;
    startDeliveryBtnView.setOnClickListener(null);
    startDeliveryBtnView = null;
    receiptImgView.setOnClickListener(null);
    receiptImgView = null;
    addReceiptBtnView.setOnClickListener(null);
    addReceiptBtnView = null;
    // The method-only views are reachable only through these fields, so this is the one place
    // their listeners can be cleared.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    close2BtnView.setOnClickListener(null);
    close2BtnView = null;
    close3BtnView.setOnClickListener(null);
    close3BtnView = null;
    close4BtnView.setOnClickListener(null);
    close4BtnView = null;
    closeZoomImgView.setOnClickListener(null);
    closeZoomImgView = null;
    confirmCancelBtnView.setOnClickListener(null);
    confirmCancelBtnView = null;
    deliveredOrderBtnView.setOnClickListener(null);
    deliveredOrderBtnView = null;
    confirmAddingComplaintBtnView.setOnClickListener(null);
    confirmAddingComplaintBtnView = null;
    confirmRatingBtnView.setOnClickListener(null);
    confirmRatingBtnView = null;
    chatRepreView.setOnClickListener(null);
    chatRepreView = null;
    chatClientView.setOnClickListener(null);
    chatClientView = null;
    callRepresentativeView.setOnClickListener(null);
    callRepresentativeView = null;
    callClientView.setOnClickListener(null);
    callClientView = null;
    showBillView.setOnClickListener(null);
    showBillView = null;
    // The order here mirrors the constructor. Every click-bound view, including those that share a
    // handler, is cleared on its own.
    visaPayBtnView.setOnClickListener(null);
    visaPayBtnView = null;
  }
}
