/*
 * Connects an EditeProfile screen to its layout. Two text views and three row layouts are looked
 * up under a root view and assigned to the activity. Each clickable row and the back button get a
 * debounced listener that calls the activity's handler. unbind undoes all of this and may run only
 * once.
 */
package co.ixdevia.link.settings.EditeProfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixdevia.link.R;

public class EditeProfile_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null so a repeated call can be detected.
     */
    private EditeProfile target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view7f0900b6;
    private View view7f0900b5;
    private View view7f0900b4;
    private View view7f090066;

    @UiThread
    public EditeProfile_ViewBinding(EditeProfile target) {
        // Searches under the window's decor view, so EditeProfile must call setContentView before
        // binding, as its onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditeProfile_ViewBinding(final EditeProfile target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws with the quoted description as soon as
        // binding runs.
        target.username_txt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'username_txt'", TextView.class);
        target.phonenumber_txt = Utils.findRequiredViewAsType(source, R.id.phonenumber_txt, "field 'phonenumber_txt'", TextView.class);
        // Each row is fetched once as a plain View, so the same object is cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.changeusername, "field 'changeusername' and method 'Changeusername'");
        target.changeusername = Utils.castView(view, R.id.changeusername, "field 'changeusername'", LinearLayout.class);
        view7f0900b6 = view;
        // Quick repeated taps are ignored, so one tap opens one ChangeUserData screen.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Changeusername();
            }
        });
        view = Utils.findRequiredView(source, R.id.changephone, "field 'changephone' and method 'Changephone'");
        target.changephone = Utils.castView(view, R.id.changephone, "field 'changephone'", LinearLayout.class);
        view7f0900b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Changephone();
            }
        });
        view = Utils.findRequiredView(source, R.id.changepassword, "field 'changepassword' and method 'changepassword'");
        target.changepassword = Utils.castView(view, R.id.changepassword, "field 'changepassword'", LinearLayout.class);
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changepassword();
            }
        });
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
        EditeProfile target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.username_txt = null;
        target.phonenumber_txt = null;
        target.changeusername = null;
        target.changephone = null;
        target.changepassword = null;

        // Removing the listeners drops their reference to the activity, which every anonymous
        // listener here holds.
        view7f0900b6.setOnClickListener(null);
        view7f0900b6 = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f090066.setOnClickListener(null);
        view7f090066 = null;
    }
}
