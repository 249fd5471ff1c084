/*
 * Wires the views and click handlers of an activity named Map to the widgets in a view tree, using
 * ButterKnife's lookup helpers. The constructor looks up each required view by resource id, casts
 * it to the widget type the field expects and assigns it to the target. For clickable views it
 * also keeps the view in a field here and installs a debouncing listener that forwards to a method
 * on the target. unbind() undoes this once: it clears the target's fields, removes every listener
 * and drops the kept views. A second call throws because the target reference is already null.
 */
package co.ixdevia.link.Map;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

/**
 * Implements Unbinder so whoever created the binding can release it when the views go away.
 */
public class Map_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a repeated call.
   */
  private Map target;

  /**
   * Each View field below holds one clickable view only so that unbind() can remove its listener.
   * For views bound only to a method, this field is the only reference kept.
   */
  private View phase3BtnView;

  private View dateTimeBtnView;

  private View workerUploadesView;

  private View addCopOneView;

  private View spesialOrderRadioView;

  private View phase1BtnView;

  private View homeBackView;

  private View phase2BackView;

  private View phase3BackView;

  private View phase2BtnView;

  private View phase4BtnView;

  private View cashLytView;

  private View visaLytView;

  private View shareWithOtherOrderRadioView;

  private View workerInstallesView;

  private View phase1LytView;

  private View phase2LytView;

  private View removeCodeView;

  @UiThread
  public Map_ViewBinding(Map target) {
    // Uses the activity window's decor view as the root, so every lookup searches the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Map_ViewBinding(final Map target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before its listener is attached.
    View view;
    // The quoted string describes the field and is used in the error raised when the id is absent
    // or the view has the wrong type.
    target.phase1_layout = Utils.findRequiredViewAsType(source, R.id.phase1_layout, "field 'phase1_layout'", RelativeLayout.class);
    target.phase1_address_city = Utils.findRequiredViewAsType(source, R.id.phase1_address_city, "field 'phase1_address_city'", TextView.class);
    target.phase1_address_details = Utils.findRequiredViewAsType(source, R.id.phase1_address_details, "field 'phase1_address_details'", TextView.class);
    target.phase2_layout = Utils.findRequiredViewAsType(source, R.id.phase2_layout, "field 'phase2_layout'", RelativeLayout.class);
    target.phase2_address_from_city = Utils.findRequiredViewAsType(source, R.id.phase2_address_from_city, "field 'phase2_address_from_city'", TextView.class);
    target.phase2_address_from_details = Utils.findRequiredViewAsType(source, R.id.phase2_address_from_details, "field 'phase2_address_from_details'", TextView.class);
    target.phase2_address_to_city = Utils.findRequiredViewAsType(source, R.id.phase2_address_to_city, "field 'phase2_address_to_city'", TextView.class);
    target.phase2_address_to_details = Utils.findRequiredViewAsType(source, R.id.phase2_address_to_details, "field 'phase2_address_to_details'", TextView.class);
    target.phase3_layout = Utils.findRequiredViewAsType(source, R.id.phase3_layout, "field 'phase3_layout'", RelativeLayout.class);
    target.phase3_address_from_city = Utils.findRequiredViewAsType(source, R.id.phase3_address_from_city, "field 'phase3_address_from_city'", TextView.class);
    target.phase3_address_from_details = Utils.findRequiredViewAsType(source, R.id.phase3_address_from_details, "field 'phase3_address_from_details'", TextView.class);
    target.phase3_address_to_city = Utils.findRequiredViewAsType(source, R.id.phase3_address_to_city, "field 'phase3_address_to_city'", TextView.class);
    target.phase3_address_to_details = Utils.findRequiredViewAsType(source, R.id.phase3_address_to_details, "field 'phase3_address_to_details'", TextView.class);
    // Clickable fields follow four steps: find the plain view, cast it for the target field, keep
    // it for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.phase3_btn, "field 'phase3_btn' and method 'phase3_btn'");
    target.phase3_btn = Utils.castView(view, R.id.phase3_btn, "field 'phase3_btn'", Button.class);
    phase3BtnView = view;
    // ButterKnife's debouncing listener lets only the first click of a rapid burst reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phase3_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.dateTimebtn, "field 'dateTimebtn', method 'SetupDateTimePicker', and method 'openMenu'");
    target.dateTimebtn = Utils.castView(view, R.id.dateTimebtn, "field 'dateTimebtn'", ImageButton.class);
    dateTimeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One tap runs both handlers, date-time picker setup first and openMenu second.
        target.SetupDateTimePicker();
        target.openMenu();
      }
    });
    target.createorder_progressbar = Utils.findRequiredViewAsType(source, R.id.createorder_progressbar, "field 'createorder_progressbar'", ProgressBar.class);
    target.confirm_order_lyt = Utils.findRequiredViewAsType(source, R.id.confirm_order_lyt, "field 'confirm_order_lyt'", RelativeLayout.class);
    target.phase4_layout = Utils.findRequiredViewAsType(source, R.id.phase4_layout, "field 'phase4_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.workeruploades, "field 'workeruploades' and method 'onCheckBoxClicked'");
    target.workeruploades = Utils.castView(view, R.id.workeruploades, "field 'workeruploades'", CheckBox.class);
    workerUploadesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to CheckBox; the names and indices only build the error
        // message if that cast fails.
        target.onCheckBoxClicked(Utils.<CheckBox>castParam(p0, "doClick", 0, "onCheckBoxClicked", 0, CheckBox.class));
      }
    });
    target.workersLytt = Utils.findRequiredViewAsType(source, R.id.workersLytt, "field 'workersLytt'", LinearLayout.class);
    target.selectdimage = Utils.findRequiredViewAsType(source, R.id.selectdimage, "field 'selectdimage'", RecyclerView.class);
    target.selectemployer_images = Utils.findRequiredViewAsType(source, R.id.selectemployer_images, "field 'selectemployer_images'", LinearLayout.class);
    target.description_edt = Utils.findRequiredViewAsType(source, R.id.description, "field 'description_edt'", EditText.class);
    target.delivered_date_edt = Utils.findRequiredViewAsType(source, R.id.delivered_date, "field 'delivered_date_edt'", EditText.class);
    target.floornumber_edt = Utils.findRequiredViewAsType(source, R.id.floornumber, "field 'floornumber_edt'", EditText.class);
    target.employmentnumber = Utils.findRequiredViewAsType(source, R.id.employmentnumber, "field 'employmentnumber'", EditText.class);
    // Stored as a plain View with no cast, so any widget type with this id is accepted.
    target.code_lyt = Utils.findRequiredView(source, R.id.code_lyt, "field 'code_lyt'");
    view = Utils.findRequiredView(source, R.id.addcopone, "field 'addcopone' and method 'addCopone'");
    target.addcopone = Utils.castView(view, R.id.addcopone, "field 'addcopone'", TextView.class);
    addCopOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCopone();
      }
    });
    target.code_txt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'code_txt'", TextView.class);
    target.radiobtn_cash = Utils.findRequiredViewAsType(source, R.id.radiobtn_cash, "field 'radiobtn_cash'", RadioButton.class);
    target.radiobtn_visa = Utils.findRequiredViewAsType(source, R.id.radiobtn_visa, "field 'radiobtn_visa'", RadioButton.class);
    // This radio button and share_with_other_Order_radio both call onRadioButtonClicked with the
    // clicked button, so the handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.spesial_oorder_radio, "field 'spesial_oorder_radio' and method 'onRadioButtonClicked'");
    target.spesial_oorder_radio = Utils.castView(view, R.id.spesial_oorder_radio, "field 'spesial_oorder_radio'", RadioButton.class);
    spesialOrderRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    target.employment_layout_bottomsheet = Utils.findRequiredViewAsType(source, R.id.employment_layout_bottomsheet, "field 'employment_layout_bottomsheet'", LinearLayout.class);
    // From here on, views are bound only to methods and never assigned to target fields.
    view = Utils.findRequiredView(source, R.id.phase1_btn, "method 'phase1_btn'");
    phase1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phase1_btn();
      }
    });
    // homebtn, phase2backbtn and phase3backbtn all route to the same goback() handler.
    view = Utils.findRequiredView(source, R.id.homebtn, "method 'goback'");
    homeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.phase2backbtn, "method 'goback'");
    phase2BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.phase3backbtn, "method 'goback'");
    phase3BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.phase2_btn, "method 'phase2_btn'");
    phase2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phase2_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.phase4_btn, "method 'phase4_btn'");
    phase4BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phase4_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_lyt, "method 'choosecash_lyt'");
    cashLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosecash_lyt();
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_lyt, "method 'choosevisa_lyt'");
    visaLytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosevisa_lyt();
      }
    });
    // Needs a RadioButton at click time; castParam fails if the view with this id is another type.
    view = Utils.findRequiredView(source, R.id.share_with_other_Order_radio, "method 'onRadioButtonClicked'");
    shareWithOtherOrderRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClicked(Utils.<RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
      }
    });
    // Shares onCheckBoxClicked with workeruploades, passing whichever CheckBox was clicked.
    view = Utils.findRequiredView(source, R.id.workerinstalles, "method 'onCheckBoxClicked'");
    workerInstallesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClicked(Utils.<CheckBox>castParam(p0, "doClick", 0, "onCheckBoxClicked", 0, CheckBox.class));
      }
    });
    // phase1_lyt and phase2_lyt both open the same searchplace() flow.
    view = Utils.findRequiredView(source, R.id.phase1_lyt, "method 'searchplace'");
    phase1LytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchplace();
      }
    });
    view = Utils.findRequiredView(source, R.id.phase2_lyt, "method 'searchplace'");
    phase2LytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchplace();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_code, "method 'remove_code'");
    removeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove_code();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Map target = this.target;
    // Clearing is one-shot; a second unbind() reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a later call is rejected even if clearing below
    // throws.
    this.target = null;

    // Releases the target's references to the views so they can be collected with the layout.
    target.phase1_layout = null;
    target.phase1_address_city = null;
    target.phase1_address_details = null;
    target.phase2_layout = null;
    target.phase2_address_from_city = null;
    target.phase2_address_from_details = null;
    target.phase2_address_to_city = null;
    target.phase2_address_to_details = null;
    target.phase3_layout = null;
    target.phase3_address_from_city = null;
    target.phase3_address_from_details = null;
    target.phase3_address_to_city = null;
    target.phase3_address_to_details = null;
    target.phase3_btn = null;
    target.dateTimebtn = null;
    target.createorder_progressbar = null;
    target.confirm_order_lyt = null;
    target.phase4_layout = null;
    target.workeruploades = null;
    target.workersLytt = null;
    target.selectdimage = null;
    target.selectemployer_images = null;
    target.description_edt = null;
    target.delivered_date_edt = null;
    target.floornumber_edt = null;
    target.employmentnumber = null;
    target.code_lyt = null;
    target.addcopone = null;
    target.code_txt = null;
    target.radiobtn_cash = null;
    target.radiobtn_visa = null;
    target.spesial_oorder_radio = null;
    target.employment_layout_bottomsheet = null;

    // Removing each listener drops the anonymous listener, which captured target, from the view
    // before the reference is nulled.
    phase3BtnView.setOnClickListener(null);
    phase3BtnView = null;
    dateTimeBtnView.setOnClickListener(null);
    dateTimeBtnView = null;
    workerUploadesView.setOnClickListener(null);
    workerUploadesView = null;
    addCopOneView.setOnClickListener(null);
    addCopOneView = null;
    spesialOrderRadioView.setOnClickListener(null);
    spesialOrderRadioView = null;
    phase1BtnView.setOnClickListener(null);
    phase1BtnView = null;
    homeBackView.setOnClickListener(null);
    homeBackView = null;
    phase2BackView.setOnClickListener(null);
    phase2BackView = null;
    phase3BackView.setOnClickListener(null);
    phase3BackView = null;
    phase2BtnView.setOnClickListener(null);
    phase2BtnView = null;
    phase4BtnView.setOnClickListener(null);
    phase4BtnView = null;
    cashLytView.setOnClickListener(null);
    cashLytView = null;
    visaLytView.setOnClickListener(null);
    visaLytView = null;
    shareWithOtherOrderRadioView.setOnClickListener(null);
    shareWithOtherOrderRadioView = null;
    workerInstallesView.setOnClickListener(null);
    workerInstallesView = null;
    phase1LytView.setOnClickListener(null);
    phase1LytView = null;
    phase2LytView.setOnClickListener(null);
    phase2LytView = null;
    removeCodeView.setOnClickListener(null);
    removeCodeView = null;
  }
}
