/*
 * Sends the email, subject and message typed into three fields to the server's contactUs action,
 * along with the cached user's authentication code and id. send trims and checks the fields first.
 * It calls the service only when a network is available and shows the progress bar while the call
 * runs. On a 200 answer the errors text decides the outcome; any other status, or a failed call,
 * gives a generic error toast and leaves the form as typed.
 */
package co.ixdevia.link.settings.ContactUs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.DeleteRepresentativeCar.Result;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a message (email, subject, text) to the management. Every field is required; the
 * server's answer text is shown and the screen closes when errors is empty.
 */
public class ContactUs extends AppCompatActivity {

    @BindView(R.id.email_edt)
    EditText email_edt;
    @BindView(R.id.subject_edt)
    EditText subject_edt;
    @BindView(R.id.msg_edt)
    EditText msg_edt;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    Data userdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        // Kept for send, which reads the authentication code and id on every request.
        userdata = UserData.RetriveUserData(this);
    }

    @OnClick(R.id.send_btn)
    public void send() {
        String email = email_edt.getText().toString().trim();
        String subject = subject_edt.getText().toString().trim();
        String msg = msg_edt.getText().toString().trim();
        // Trimming happens before the check, so a field holding only spaces counts as empty: "   "
        // gives the complete-the-data toast and no request is made.
        if (Utilities.isNullOrEmpty(email) || Utilities.isNullOrEmpty(subject) || Utilities.isNullOrEmpty(msg)) {
            Utilities.ShowToast(this, getResources().getString(R.string.pleasecompletethedata));
            return;
        }
        // With no connection the method just returns, with no toast and the progress bar
        // untouched.
        if (Utilities.checkNetworkConnection(this)) {
            // The bar is shown only once validation has passed, and both callbacks hide it again.
            progressbar.setVisibility(View.VISIBLE);
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.contactUs("contactUs", userdata.getAuthenticationCode(), userdata.getId(), email, subject, msg,
                    Utilities.getLang(this)).enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    progressbar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // A 200 can still be a refusal. Only an empty errors text finishes the
                        // screen; otherwise the typed text stays so the user can correct it and
                        // send again.
                        if (Utilities.isNullOrEmpty(response.body().getErrors())) {
                            Utilities.ShowToast(getApplicationContext(), response.body().getData());
                            finish();
                        } else {
                            Utilities.ShowToast(getApplicationContext(), response.body().getErrors());
                        }
                    } else {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    @OnClick(R.id.backbtn)
    public void goback() {
        finish();
    }
}
