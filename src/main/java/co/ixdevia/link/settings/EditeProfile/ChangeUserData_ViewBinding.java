/*
 * Connects a ChangeUserData screen to its layout. The constructor finds each required view under a
 * root view, stores it in the matching activity field, and attaches debounced click listeners that
 * call the activity's update and back methods. Each clicked view is also kept in a private field
 * so unbind can remove its listener later. unbind clears the activity fields and listeners and may
 * run only once.
 */
package co.ixdevia.link.settings.EditeProfile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class ChangeUserData_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ChangeUserData target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view7f09034e;
    private View view7f09034c;
    private View view7f09034d;
    private View view7f090066;

    @UiThread
    public ChangeUserData_ViewBinding(ChangeUserData target) {
        // Searches under the window's decor view, so the content view must already be set;
        // ChangeUserData binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUserData_ViewBinding(final ChangeUserData target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws with the quoted description, so a layout
        // mismatch shows up at bind time, not at first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Each button is fetched once as a plain View, so the same object is both cast into the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.update_username_btn, "field 'update_username_btn' and method 'updateUserName'");
        target.update_username_btn = Utils.castView(view, R.id.update_username_btn, "field 'update_username_btn'", Button.class);
        view7f09034e = view;
        // The debouncing listener ignores taps that come in quick succession, so a double tap does
        // not send two update requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateUserName();
            }
        });
        target.change_name_edt = Utils.findRequiredViewAsType(source, R.id.change_name_edt, "field 'change_name_edt'", EditText.class);
        target.change_name_lyt = Utils.findRequiredViewAsType(source, R.id.change_name_lyt, "field 'change_name_lyt'", LinearLayout.class);
        target.change_phone_lyt = Utils.findRequiredViewAsType(source, R.id.change_phone_lyt, "field 'change_phone_lyt'", LinearLayout.class);
        target.change_password_lyt = Utils.findRequiredViewAsType(source, R.id.change_password_lyt, "field 'change_password_lyt'", LinearLayout.class);
        target.currentpass_edt = Utils.findRequiredViewAsType(source, R.id.currentpass_edt, "field 'currentpass_edt'", EditText.class);
        target.newpass_edt = Utils.findRequiredViewAsType(source, R.id.newpass_edt, "field 'newpass_edt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.update_password_btn, "field 'update_password_btn' and method 'updatePassWord'");
        target.update_password_btn = Utils.castView(view, R.id.update_password_btn, "field 'update_password_btn'", Button.class);
        view7f09034c = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatePassWord();
            }
        });
        view = Utils.findRequiredView(source, R.id.update_phone_btn, "field 'update_phone_btn' and method 'updatePhoneNumber'");
        target.update_phone_btn = Utils.castView(view, R.id.update_phone_btn, "field 'update_phone_btn'", Button.class);
        view7f09034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatePhoneNumber();
            }
        });
        target.countryspinner = Utils.findRequiredViewAsType(source, R.id.countryspinner, "field 'countryspinner'", AppCompatSpinner.class);
        target.phonenumber_edt = Utils.findRequiredViewAsType(source, R.id.phonenumber_edt, "field 'phonenumber_edt'", EditText.class);
        // The back button has no activity field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.backbtn, "method 'goBack'");
        view7f090066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeUserData target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.update_username_btn = null;
        target.change_name_edt = null;
        target.change_name_lyt = null;
        target.change_phone_lyt = null;
        target.change_password_lyt = null;
        target.currentpass_edt = null;
        target.newpass_edt = null;
        target.update_password_btn = null;
        target.update_phone_btn = null;
        target.countryspinner = null;
        target.phonenumber_edt = null;

        // Removing the listeners drops their reference to the activity, which every anonymous
        // listener here holds.
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;
        view7f09034c.setOnClickListener(null);
        view7f09034c = null;
        view7f09034d.setOnClickListener(null);
        view7f09034d = null;
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
    }
}
