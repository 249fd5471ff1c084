/*
 * Lets the signed-in user change one profile value: the full name, the mobile number or the
 * password, chosen by the "changetype" extra the opener passes in. onCreate loads the cached user
 * record, and handleUI shows only the matching panel and attaches watchers that enable each update
 * button once its input qualifies. Name and password edits go straight to updateData, which sends
 * the cached authentication code and id along with the field values. A phone change first asks the
 * server whether the number is taken, then opens Verificationcode, and sends the new number from
 * onActivityResult. A successful reply is saved through UserDataViewModel and the screen closes.
 */
package co.ixdevia.link.settings.EditeProfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Authintication.Verificationcode;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Local.UserCached.UserDataViewModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.LoginModel1;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Signin;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeUserData extends AppCompatActivity {


    @BindView(R.id.change_name_edt)
    EditText change_name_edt;
    @BindView(R.id.change_name_lyt)
    LinearLayout change_name_lyt;
    @BindView(R.id.change_phone_lyt)
    LinearLayout change_phone_lyt;
    @BindView(R.id.change_password_lyt)
    LinearLayout change_password_lyt;
    @BindView(R.id.currentpass_edt)
    EditText currentpass_edt;
    @BindView(R.id.newpass_edt)
    EditText newpass_edt;
    @BindView(R.id.update_password_btn)
    Button update_password_btn;
    @BindView(R.id.update_phone_btn)
    Button update_phone_btn;
    @BindView(R.id.countryspinner)
    AppCompatSpinner countryspinner;
    @BindView(R.id.phonenumber_edt)
    EditText phonenumber_edt;
    @BindView(R.id.update_username_btn)
    Button update_username_btn;
    @BindView(R.id.title)
    TextView title;

    /**
     * Value of the "changetype" extra; stays null when the extra is missing, and then handleUI
     * never runs, so no panel or watcher is set up.
     */
    String ChangeType;
    /**
     * Cached user record read once in onCreate; its authentication code and id go with every
     * update request.
     */
    Data userdata;
    /**
     * Latest name text, kept current by the name watcher; stays null unless the name field is
     * edited, and is sent as it is by updateData.
     */
    String full_name = null;
    /**
     * Trimmed text of the selected spinner row, put in front of the typed number; e.g. a row "+1"
     * and input "5551234567" give "+15551234567".
     */
    String countrty_code;
    /**
     * Request code used to start Verificationcode and checked again in onActivityResult to
     * recognise its return.
     */
    public static int INTENT_CODE_VERIVICATION = 11;
    /**
     * Current and new password, set only by updatePassWord; both stay null during a name change.
     */
    String password = null;
    String new_password = null;
    /**
     * Rows shown by the country spinner, replaced when setupChangePhoneNumber runs.
     */
    List<String> countrylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_data);
        ButterKnife.bind(this);
        // Must be read before handleUI, because the name panel uses the cached full name as its
        // hint.
        userdata = UserData.RetriveUserData(this);
        if (getIntent().hasExtra("changetype")) {
            ChangeType = getIntent().getStringExtra("changetype");
            handleUI(ChangeType);
        }


    }

    /**
     * Sets the title and reveals the panel for type; an unknown type leaves every panel hidden.
     * The name and password watchers are attached whatever the type is.
     */
    public void handleUI(String type) {

        switch (type) {
            case "ChangeUserName":
                title.setText(getResources().getString(R.string.changeusername));
                // The current name is set as a hint rather than text, so full_name stays null
                // until the user types.
                change_name_edt.setHint(userdata.getFullName());
                change_name_lyt.setVisibility(View.VISIBLE);
                break;
            case "ChangePhone":
                title.setText(getResources().getString(R.string.changephone));
                setupChangePhoneNumber();
                break;
            case "ChangePassword":
                title.setText(getResources().getString(R.string.changepassword));
                change_password_lyt.setVisibility(View.VISIBLE);
                break;
        }

        change_name_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text dims the button to 0.2 alpha and disables it; both branches record
                // the text in full_name, so clearing the field leaves it as an empty string.
                if (s.length() == 0) {
                    update_username_btn.setAlpha(0.2f);
                    update_username_btn.setEnabled(false);
                    full_name = s.toString();
                } else {
                    update_username_btn.setAlpha(1f);
                    update_username_btn.setEnabled(true);
                    full_name = s.toString();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // One watcher serves both password fields, so an edit to either one re-checks both.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateChangePass();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        currentpass_edt.addTextChangedListener(textWatcher);
        newpass_edt.addTextChangedListener(textWatcher);
    }

    /**
     * Loads the country list into the spinner, records the chosen code on selection, gates the
     * update button on the number's length, and only then makes the phone panel visible.
     */
    public void setupChangePhoneNumber() {

        countrylist = Utilities.getCountryCodeJson(ChangeUserData.this);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ChangeUserData.this,
                android.R.layout.simple_spinner_item, countrylist);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        countryspinner.setAdapter(dataAdapter);
        countryspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row view comes from simple_spinner_item, which is a TextView, so
                // the cast holds; its trimmed text becomes the code prefix.
                TextView myText = (TextView) view;
                countrty_code = myText.getText().toString().trim();
                myText.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        phonenumber_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fewer than 10 characters keeps the button dimmed and disabled; e.g. 9 digits
                // stays disabled and 10 enables it. The length is taken before trimming, so spaces
                // count.
                if (phonenumber_edt.getText().toString().length() < 10) {
                    update_phone_btn.setAlpha(0.2f);
                    update_phone_btn.setEnabled(false);
                } else {
                    update_phone_btn.setAlpha(1f);
                    update_phone_btn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        change_phone_lyt.setVisibility(View.VISIBLE);
    }

    /**
     * Both trimmed fields must be non-empty; input made only of spaces counts as empty after the
     * trim.
     */
    public void validateChangePass() {

        String currentPass = currentpass_edt.getText().toString().trim();
        String newPass = newpass_edt.getText().toString().trim();

        if (Utilities.isNullOrEmpty(currentPass) || Utilities.isNullOrEmpty(newPass)) {
            update_password_btn.setEnabled(false);
            update_password_btn.setAlpha(0.2f);
        } else {
            update_password_btn.setEnabled(true);
            update_password_btn.setAlpha(1f);
        }
    }

    @OnClick(R.id.update_password_btn)
    public void updatePassWord() {
        // Both values are trimmed before sending, so leading and trailing spaces are never part of
        // the passwords.
        password = currentpass_edt.getText().toString().trim();
        new_password = newpass_edt.getText().toString().trim();
        updateData();
    }

    @OnClick(R.id.update_username_btn)
    public void updateUserName() {
        updateData();
    }

    /**
     * Sends changeUserInformation with full_name, password and new_password as they stand now: a
     * name change sends null passwords, and a password change sends a null name unless the name
     * field was edited. Without a network connection it returns without sending.
     */
    public void updateData() {
        if (Utilities.checkNetworkConnection(ChangeUserData.this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Signin> call = service.changeUserData("changeUserInformation", userdata.getAuthenticationCode(), userdata.getId(), full_name, password, new_password);
            call.enqueue(new Callback<Signin>() {
                @Override
                public void onResponse(Call<Signin> call, Response<Signin> response) {
                    // Only HTTP 200 counts as success; a 200 with null data is treated as bad
                    // input and the user is asked to check it, while other codes and call failures
                    // show a generic error.
                    if (response.code() == 200) {
                        if (response.body().getData() != null)
                            addInToCache(response.body());
                        else
                            Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.pleasecheckinputs));
                    } else {
                        Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }

                }

                @Override
                public void onFailure(Call<Signin> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }

    }

    @OnClick(R.id.update_phone_btn)
    public void updatePhoneNumber() {
        CheckMobilePhone();
    }

    /**
     * A blank or spaces-only number stops here with a prompt. Otherwise the full number (code plus
     * digits) goes to checkUserMobileExist: a true answer means it is already registered, and
     * false moves on to verification.
     */
    public void CheckMobilePhone() {

        if (!TextUtils.isEmpty(phonenumber_edt.getText().toString().trim())) {
            if (Utilities.checkNetworkConnection(ChangeUserData.this)) {
                String numberwithcode = countrty_code + phonenumber_edt.getText().toString().trim();

                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call<LoginModel1> call = service.checkUserPhone("checkUserMobileExist", numberwithcode);
                call.enqueue(new Callback<LoginModel1>() {
                    @Override
                    public void onResponse(Call<LoginModel1> call, Response<LoginModel1> response) {

                        if (response.code() == 200) {
                            if (response.body().getData()) {
                                Utilities.ShowToast(ChangeUserData.this.getApplicationContext(), getResources().getString(R.string.thisphonenumberisexist));
                            } else {
                                GotoVerificationCode();
                            }

                        } else {
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel1> call, Throwable t) {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));

                    }
                });
            }

        } else {
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.pleaseenterphone));
        }


    }

    /**
     * The number is rebuilt from the spinner and field as they are now; the "comeFromEdite" extra
     * tells Verificationcode which flow opened it.
     */
    public void GotoVerificationCode() {
        Intent intent = new Intent(ChangeUserData.this, Verificationcode.class);
        intent.putExtra("comeFromEdite", "comeFromEdite");
        intent.putExtra("phonenumber", countrty_code + phonenumber_edt.getText().toString().trim());

        startActivityForResult(intent, INTENT_CODE_VERIVICATION);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result and the request code must match; a cancelled verification leaves the
        // number unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == INTENT_CODE_VERIVICATION) {
            updateMobileNumber();
        }
    }

    /**
     * Rebuilds the full number from the current spinner and field, sends changeUserMobile, and
     * handles the reply the same way updateData does.
     */
    public void updateMobileNumber() {

        String mobile;
        mobile = countrty_code + phonenumber_edt.getText().toString().trim();

        if (Utilities.checkNetworkConnection(ChangeUserData.this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<Signin> call = service.changePhoneNumber("changeUserMobile", userdata.getAuthenticationCode(), userdata.getId(), mobile);
            call.enqueue(new Callback<Signin>() {
                @Override
                public void onResponse(Call<Signin> call, Response<Signin> response) {
                    if (response.code() == 200) {
                        if (response.body().getData() != null)
                            addInToCache(response.body());
                        else
                            Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.pleasecheckinputs));
                    } else {
                        Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }

                }

                @Override
                public void onFailure(Call<Signin> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * Stores the returned user record through the view model, confirms with a toast and closes the
     * screen; init runs before saveUserData, the same order EditeProfile uses before reading.
     */
    public void addInToCache(Signin signin) {

        UserDataViewModel userDataViewModel = ViewModelProviders.of(ChangeUserData.this).get(UserDataViewModel.class);
        userDataViewModel.init(ChangeUserData.this);
        userDataViewModel.saveUserData(signin.getData());
        Utilities.ShowToast(ChangeUserData.this, getResources().getString(R.string.userdatachangedsuccessfully));
        finish();

    }

    @OnClick(R.id.backbtn)
    public void goBack() {
        finish();
    }


}
