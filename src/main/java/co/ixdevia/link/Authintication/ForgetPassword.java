/*
 * Lets a user ask for a new password by phone. onCreate fills the country spinner from
 * Utilities.getCountryCodeJson, and send joins the selected country item with the typed number and
 * posts it as a forgetPassword request through Retrofit. The request runs asynchronously. Its
 * callback hides the progress bar, then does one of three things: shows the sent message and
 * closes the screen, shows the server's error text, or shows a generic retry message. The view
 * fields are filled by ButterKnife.bind in onCreate, so they are null before that call.
 */
package co.ixdevia.link.Authintication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Remote.Models.Authintication.ForgetPasswordModel;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the phone number (country code + number, as at login) to the server, which sends the user
 * a new password, and shows the result.
 */
public class ForgetPassword extends AppCompatActivity {

    @BindView(R.id.countryspinner)
    AppCompatSpinner countryspinner;
    @BindView(R.id.phonenumber_txt)
    EditText phonenumber_txt;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must follow setContentView, because the binding looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
        // The adapter holds plain strings, so getSelectedItem in send yields the country entry's
        // text exactly as listed here.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Utilities.getCountryCodeJson(this));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countryspinner.setAdapter(adapter);
    }

    @OnClick(R.id.send)
    public void send() {
        // Trimmed, so a field of only spaces counts as empty.
        String phone = phonenumber_txt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Utilities.ShowToast(this, getResources().getString(R.string.pleaseenterphone));
        } else if (Utilities.checkNetworkConnection(this)) {
            progressbar.setVisibility(View.VISIBLE);
            // The number is the selected spinner text followed directly by the digits, with no
            // separator: an item "X1" and typed "555" send "X1555".
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .ForgetPassword("forgetPassword", countryspinner.getSelectedItem() + phone)
                    .enqueue(new Callback<ForgetPasswordModel>() {
                        @Override
                        public void onResponse(Call<ForgetPasswordModel> call, Response<ForgetPasswordModel> response) {
                            progressbar.setVisibility(View.GONE);
                            // Boolean.TRUE.equals treats a null data field as failure instead of
                            // failing on unboxing.
                            if (response.code() == 200 && Boolean.TRUE.equals(response.body().getData())) {
                                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.forget_password_sent));
                                // Only on success does the screen close; the other branches keep
                                // the typed number for another try.
                                finish();
                            } else if (response.code() == 200 && !Utilities.isNullOrEmpty(response.body().getErrors())) {
                                Utilities.ShowToast(getApplicationContext(), response.body().getErrors());
                            } else {
                                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                            }
                        }

                        @Override
                        public void onFailure(Call<ForgetPasswordModel> call, Throwable t) {
                            progressbar.setVisibility(View.GONE);
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    });
        }
    }
}
