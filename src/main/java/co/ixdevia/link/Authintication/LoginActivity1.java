/*
 * Runs a two-step phone login: the user picks a country code and enters a number, the server
 * checks the number, and only a registered number gets a password field for signing in. Progress
 * lives in loginbtn_state (0 phone entry, 1 phone check and password entry, 2 sign-in request),
 * which next() raises, onBackPressed() lowers and handleLogin_state() turns into the matching
 * step. A failed or refused request moves the state back so the same button retries that step. An
 * unregistered number goes to the verification-code screen instead. A policy page is fetched at
 * start and opened from a clickable part of the slogan, and a popup menu switches the app language
 * by restarting the activity.
 */
package co.ixdevia.link.Authintication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Local.UserCached.UserDataViewModel;
import co.ixdevia.link.Data.Remote.Models.AllPages.OnePageDetails;
import co.ixdevia.link.Data.Remote.Models.AllPages.PageModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.LoginModel1;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Signin;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.settings.AllPagesDetails.AllPagesDatails;
import co.ixdevia.link.utilities.LocaleHelper;
import co.ixdevia.link.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen: the phone number is checked first, then the password is asked for.
 */
public class LoginActivity1 extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    private static final String TAG = "LoginActivity1";
    @BindView(R.id.password_visibilty_img)
    ImageView password_visibilty_img;
    @BindView(R.id.changelang_img)
    View changelang_img;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.countryspinner)
    AppCompatSpinner countryspinner;
    @BindView(R.id.phonenumber_txt)
    EditText phonenumber_txt;
    @BindView(R.id.passwordlayout)
    LinearLayout passwordlayout;
    @BindView(R.id.next)
    Button loginbtn;
    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.textview)
    TextView textview;
    String Phone;
    /**
     * Country code text of the selected spinner row; it is prefixed to the typed number for both
     * the phone check and sign-in, and only the spinner listener sets it.
     */
    String countrty_code;
    List<String> countrylist = new ArrayList<>();
    /**
     * Button labels by step: index 0 while only the phone is asked for, index 1 once the password
     * field is shown.
     */
    int[] loginbtn_array_state = {R.string.next, R.string.login};
    /**
     * Current step, kept between 0 and 2 by the guards in next() and onBackPressed(); the
     * asynchronous callbacks also lower or reset it.
     */
    int loginbtn_state = 0;
    /**
     * Policy page from getPolicy(); it stays null until that request returns data, and
     * openPolicy() does nothing while it is null.
     */
    PageModel pageModel = null;
    UserDataViewModel userDataViewModel;
    int RC_SIGN_IN = 12;
    /**
     * True while the password shows as plain text; flipped on each tap of the eye icon.
     */
    boolean pass_visibility = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        SpannableString ss = new SpannableString(getResources().getString(R.string.infologinslogan1));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                openPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {//override updateDrawState
                super.updateDrawState(ds);
                // Draws the clickable part in the accent color and without an underline.
                ds.setColor(getResources().getColor(R.color.forgotpasswordbuttonbackground));
                ds.setUnderlineText(false);
            }
        };
        // Only the tail of the slogan is clickable: the last 15 characters in Arabic, the last 12
        // otherwise; for a 40-character English slogan the span covers characters 28 to 40.
        if (LocaleHelper.getLanguage(this).equals("ar")) {
            ss.setSpan(clickableSpan, ss.length() - 15, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(clickableSpan, ss.length() - 12, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textview.setText(ss);
        // LinkMovementMethod is what passes taps to the ClickableSpan; without it the slogan link
        // does not respond.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) changelang_img).setText(LocaleHelper.getLanguage(this).toUpperCase());
        // Country codes fill the spinner; the text of the picked row becomes countrty_code.
        countrylist = Utilities.getCountryCodeJson(this);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countrylist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The policy is requested early so pageModel is usually loaded by the time the user taps
        // the slogan link.
        getPolicy();
        countryspinner.setAdapter(adapter);
        countryspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                TextView textView = (TextView) selectedItemView;
                // Trimmed row text becomes the number prefix, and the selected row is recolored
                // white.
                countrty_code = textView.getText().toString().trim();
                textView.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        phonenumber_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the number after step 0 undoes a step through onBackPressed(); from
                // step 1 this returns to step 0 and hides the password, so a changed number must
                // be checked again.
                if (loginbtn_state > 0) {
                    LoginActivity1.this.onBackPressed();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.next)
    public void next() {
        // Advances only while the state is 0 or 1, so 2 is the highest step; for example state 1
        // becomes 2 and runs SignPhase2().
        if (!(loginbtn_state + 1 >= 3)) {
            loginbtn_state++;
            handleLogin_state();
        }
    }

    public void handleLogin_state() {
        Log.e(TAG, "handleLogin_state: " + loginbtn_state);
        // Dispatches the current step: 0 resets the form, 1 checks the phone, 2 signs in; any
        // other value does nothing.
        switch (loginbtn_state) {
            case 0:
                authontication_phase0();

                break;
            case 1:
                CheckMobilePhone();
                break;
            case 2:
                SignPhase2();
                break;
        }
    }

    private void SignPhase2() {
        // Either field empty puts the state back to 1, so the next press tries sign-in again with
        // the password field still shown.
        if (TextUtils.isEmpty(password.getText().toString().trim()) || TextUtils.isEmpty(phonenumber_txt.getText().toString().trim())) {
            loginbtn_state = 1;
            Utilities.ShowToast(this, getResources().getString(R.string.pleasecompletethedata));
        } else if (Utilities.checkNetworkConnection(LoginActivity1.this)) {
            progressbar.setVisibility(View.VISIBLE);
            // Sign-in sends the same country code plus trimmed number that the phone check used,
            // along with the trimmed password.
            Call<Signin> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).SignIn("userLogin", countrty_code + phonenumber_txt.getText().toString().trim(), password.getText().toString().trim());
            call.enqueue(new Callback<Signin>() {
                @Override
                public void onResponse(Call<Signin> call, Response<Signin> response) {
                    if (response.code() == 200) {
                        Signin signin = response.body();
                        if (signin.getData() != null) {
                            // Activation value "0" keeps the user on the password step and shows
                            // the dialog instead of logging in.
                            if (signin.getData().getActivation_management().equals("0")) {
                                loginbtn_state = 1;
                                progressbar.setVisibility(View.GONE);
                                showAlertDialog();
                            } else {
                                // Any other activation value saves the returned user and replaces
                                // this screen with the main screen; finish() keeps the login
                                // screen off the back stack.
                                UserData.SaveUserData(getApplicationContext(), signin.getData());
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // A 200 reply without user data is treated as a number and password
                            // that do not match.
                            loginbtn_state = 1;
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.emailandpassnotmatch));
                            progressbar.setVisibility(View.GONE);
                        }


                    } else {
                        // Non-200 replies and transport failures both return to step 1 so the
                        // button can retry.
                        loginbtn_state = 1;
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        progressbar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Signin> call, Throwable t) {
                    loginbtn_state = 1;
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    progressbar.setVisibility(View.GONE);
                }
            });
        } else {
            // Without a connection no request is sent and the state drops back to 1.
            loginbtn_state = 1;
        }

    }

    public void showAlertDialog() {

        // Both buttons only dismiss the dialog, leaving the user on the password step.
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getResources().getString(R.string.dialog_message))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public void getPolicy() {
        if (Utilities.checkNetworkConnection(LoginActivity1.this)) {
            // Requests a fixed page id in the current app language; pageModel is filled only by a
            // 200 reply that carries data.
            Call<OnePageDetails> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).getOnePage("getOnePage", "16", Utilities.getLang(this));
            call.enqueue(new Callback<OnePageDetails>() {
                @Override
                public void onResponse(Call<OnePageDetails> call, Response<OnePageDetails> response) {
                    if (response.code() == 200) {
                        if (response.body().getData() != null) {
                            pageModel = response.body().getData();
                        }
                    } else {
                        // A non-200 reply or a failure only shows a generic error toast, and
                        // pageModel stays null.
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<OnePageDetails> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });

        }
    }

    /**
     * The "phonenumber" extra is the country code plus the trimmed field text, the number the phone
     * check sent.
     */
    public void GotoVerificationCode() {
        Intent intent = new Intent(this, Verificationcode.class);
        intent.putExtra("phonenumber", countrty_code + phonenumber_txt.getText().toString().trim());
        startActivity(intent);
    }

    public void authontication_phase0() {
        // Step 0 view: hides and clears the password and gives the button the index 0 label.
        passwordlayout.setVisibility(View.GONE);
        loginbtn.setText(getResources().getString(loginbtn_array_state[0]));
        password.setText("");

    }

    public void authontication_phase1() {
        // Step 1 view: shows an empty password field and switches the button to the login label.
        passwordlayout.setVisibility(View.VISIBLE);
        loginbtn.setText(getResources().getString(loginbtn_array_state[1]));
        password.setText("");
    }

    public void CheckMobilePhone() {
        // An empty number drops the state back to 0 without changing the form.
        if (TextUtils.isEmpty(phonenumber_txt.getText().toString().trim())) {
            loginbtn_state--;
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.pleaseenterphone));
        } else if ((countrty_code.equals("+2")) || (countrty_code.equals("+966") && phonenumber_txt.getText().toString().length() == 9 && phonenumber_txt.getText().toString().startsWith("5")) || (countrty_code.equals("+966") && phonenumber_txt.getText().toString().length() == 10 && phonenumber_txt.getText().toString().startsWith("05"))) {
            if (Utilities.checkNetworkConnection(LoginActivity1.this)) {
                String phone = countrty_code + phonenumber_txt.getText().toString().trim();
                Call<LoginModel1> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).checkUserPhone("checkUserMobileExist", phone);

                call.enqueue(new Callback<LoginModel1>() {
                    @Override
                    public void onResponse(Call<LoginModel1> call, Response<LoginModel1> response) {
                        if (response.code() == 200) {
                            // getData() true means the number is registered, so the password field
                            // appears and the state stays at 1.
                            if (response.body().getData()) {
                                authontication_phase1();
                            } else {
                                // An unregistered number lowers the state to 0 and opens the
                                // verification-code screen with the full number.
                                loginbtn_state--;
                                GotoVerificationCode();
                            }


                        } else {
                            // Errors, failures and a missing connection all lower the state to 0,
                            // so the next press runs the phone check again.
                            loginbtn_state--;
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }

                    }

                    @Override
                    public void onFailure(Call<LoginModel1> call, Throwable t) {
                        loginbtn_state--;
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                });

            } else {
                loginbtn_state--;
            }


        } else {
            // Clearing the field fires the text watcher, which at state 1 calls onBackPressed()
            // and returns the form to step 0.
            phonenumber_txt.setText("");
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.pleaseenterthephonenumbercorrectlly));
        }
    }

    public void openPolicy() {
        // The link works only after getPolicy() has stored a page; the page object is passed to
        // the details screen as an extra.
        if (pageModel != null) {
            Log.e(TAG, pageModel.getTitle());
            Intent intent = new Intent(this, AllPagesDatails.class);
            intent.putExtra("pageModel", pageModel);
            startActivity(intent);
        }

    }

    @OnClick(R.id.forgotpasswordbtn)
    public void goForgotPassword() {
        Intent intent = new Intent(this, ForgetPassword.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back lowers the login step by one and reruns it (1 to 0 resets the form, 2 to 1 rechecks
        // the phone); only at step 0 does it close the screen.
        if (!(loginbtn_state - 1 < 0)) {
            loginbtn_state--;
            handleLogin_state();
        } else {
            super.onBackPressed();
        }

    }

    @OnClick(R.id.changelang_img)
    public void changelang_img() {
        // The menu is anchored to the language label.
        PopupMenu popup = new PopupMenu(this, changelang_img);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.choose_language_menu, popup.getMenu());
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(this);
        popup.show();

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.en:
                // The label is set before the restart, and onCreate sets it again from
                // LocaleHelper in the new instance.
                changeLanguage("en");
                ((TextView) changelang_img).setText(LocaleHelper.getLanguage(this).toUpperCase());
                return true;
            case R.id.ar:
                changeLanguage("ar");
                ((TextView) changelang_img).setText(LocaleHelper.getLanguage(this).toUpperCase());
                return true;
            default:
                return false;
        }
    }

    public void changeLanguage(String language) {
        // Saves the language through LocaleHelper, then on API 17 and up also sets the layout
        // direction from the new locale.
        LocaleHelper.setLocale(this, language);
        Configuration configuration = getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.e("clicked", "");
            configuration.setLayoutDirection(new Locale(language));
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }

        // Finishing and restarting with the same intent rebuilds the screen so all text and layout
        // load in the new language; the entered number and step start over.
        finish();
        startActivity(getIntent());

    }

    @OnClick(R.id.password_visibilty_img)
    public void password_visibilty_img() {
        // Switches between plain-text and masked input and swaps the eye icon to match.
        if (!pass_visibility) {
            pass_visibility = true;
            password_visibilty_img.setImageResource(R.drawable.ic_visibility_white_24dp);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pass_visibility = false;
            password_visibilty_img.setImageResource(R.drawable.ic_visibility_off_white_24dp);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

}
