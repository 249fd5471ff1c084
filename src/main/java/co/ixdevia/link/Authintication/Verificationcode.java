/*
 * Runs a two-step flow on one screen for the phone number passed in. checkCode posts the typed
 * code as checkVerificationCode, and codeAccepted then either hands RESULT_OK back to the caller
 * or swaps the code layout for the registration layout. register posts the name, password, chosen
 * user type and optional marketing code as userRegister, together with the same number. If the
 * reply has activation "0", only a dialog appears; any other returned user is saved through
 * UserData and the task restarts at MainActivity. Both requests run asynchronously and share one
 * progress bar, which each callback hides first.
 */
package co.ixdevia.link.Authintication;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Signin;
import co.ixdevia.link.Data.Remote.Models.Authintication.VerificationCodeModel;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the code sent to the "phonenumber" extra. Started with "comeFromEdite", a good code
 * returns RESULT_OK to the caller; otherwise it opens the registration form, and a registered user
 * is saved and goes to MainActivity.
 */
public class Verificationcode extends AppCompatActivity {

    @BindView(R.id.codelayout)
    LinearLayout codelayout;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.registerlayout)
    LinearLayout registerlayout;
    @BindView(R.id.full_name)
    EditText full_name;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.usertype)
    RadioGroup usertype;
    @BindView(R.id.marketing_code)
    EditText marketing_code;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Read once in onCreate and sent with both requests; if the extra is missing, it stays null.
     */
    String phonenumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verificationcode);
        ButterKnife.bind(this);
        phonenumber = getIntent().getStringExtra("phonenumber");
    }

    @OnClick(R.id.verify)
    public void checkCode() {
        // The code is trimmed both for this check and for the request, so surrounding spaces never
        // reach the server.
        if (TextUtils.isEmpty(code.getText().toString().trim())) {
            Utilities.ShowToast(this, getResources().getString(R.string.pleasecompletethedata));
        } else if (Utilities.checkNetworkConnection(this)) {
            progressbar.setVisibility(View.VISIBLE);
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .checkVerificationCode("checkVerificationCode", phonenumber, code.getText().toString().trim())
                    .enqueue(new Callback<VerificationCodeModel>() {
                        @Override
                        public void onResponse(Call<VerificationCodeModel> call, Response<VerificationCodeModel> response) {
                            progressbar.setVisibility(View.GONE);
                            // Any non-200 status gets the generic message; a wrong code is told
                            // apart only inside a 200 reply.
                            if (response.code() == 200) {
                                // A null data field counts as a wrong code instead of failing on
                                // unboxing.
                                if (Boolean.TRUE.equals(response.body().getData())) {
                                    codeAccepted();
                                } else {
                                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.verification_wrong_code));
                                }
                            } else {
                                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                            }
                        }

                        @Override
                        public void onFailure(Call<VerificationCodeModel> call, Throwable t) {
                            progressbar.setVisibility(View.GONE);
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    });
        }
    }

    /**
     * Called only after a successful code check. The value of the "comeFromEdite" extra is
     * ignored; its presence alone selects the return path.
     */
    public void codeAccepted() {
        if (getIntent().hasExtra("comeFromEdite")) {
            setResult(RESULT_OK);
            finish();
        } else {
            // The registration form replaces the code form on the same screen, and phonenumber
            // carries over unchanged.
            codelayout.setVisibility(View.GONE);
            registerlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty marketing code is sent as null, so the field is left out of the form.
     */
    @OnClick(R.id.register)
    public void register() {
        String fullName = full_name.getText().toString().trim();
        String pass = password.getText().toString().trim();
        String marketingCode = marketing_code.getText().toString().trim();
        // The marketing code is optional and takes no part in this check.
        if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(pass)) {
            Utilities.ShowToast(this, getResources().getString(R.string.pleasecompletethedata));
        } else if (Utilities.checkNetworkConnection(this)) {
            progressbar.setVisibility(View.VISIBLE);
            // Any checked id other than the representative button registers a client, including no
            // choice at all (-1).
            String userType = usertype.getCheckedRadioButtonId() == R.id.usertype_representative ? "representative" : "client";
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .SignUp("userRegister", phonenumber, pass, fullName, userType, marketingCode.isEmpty() ? null : marketingCode)
                    .enqueue(new Callback<Signin>() {
                        @Override
                        public void onResponse(Call<Signin> call, Response<Signin> response) {
                            progressbar.setVisibility(View.GONE);
                            // data may be null even on a 200 reply; that case falls through to the
                            // error branches below.
                            if (response.code() == 200 && response.body().getData() != null) {
                                // The same activation rule as at login: "0" only shows the dialog.
                                if ("0".equals(response.body().getData().getActivation_management())) {
                                    // The user is not saved and the screen stays open; the button
                                    // has no listener, so tapping it only dismisses the dialog.
                                    new AlertDialog.Builder(Verificationcode.this)
                                            .setMessage(getResources().getString(R.string.dialog_message))
                                            .setPositiveButton(android.R.string.yes, null)
                                            .show();
                                } else {
                                    // Saved before MainActivity starts, so IntroSlider finds a
                                    // stored user on the next launch.
                                    UserData.SaveUserData(getApplicationContext(), response.body().getData());
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    // The login screen below is closed too.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    // finish is still called, although the clear-task flag already
                                    // removes this activity.
                                    finish();
                                }
                            } else if (response.code() == 200 && !Utilities.isNullOrEmpty(response.body().getErrors())) {
                                Utilities.ShowToast(getApplicationContext(), response.body().getErrors());
                            } else {
                                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                            }
                        }

                        @Override
                        public void onFailure(Call<Signin> call, Throwable t) {
                            progressbar.setVisibility(View.GONE);
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    });
        }
    }
}
