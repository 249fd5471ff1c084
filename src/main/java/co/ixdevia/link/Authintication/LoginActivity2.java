/*
 * Signs in with a password for a phone number handed over in the "phonenumber" intent extra.
 * onCreate reads the number, onResume picks the back arrow for the layout direction, and signin()
 * sends the number unchanged with the trimmed password. A login with an active account saves the
 * user and opens the main screen; a refused login, a bad reply or a failed request leaves the user
 * here with a toast.
 */
package co.ixdevia.link.Authintication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Signin;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.utilities.Utilities;

public class LoginActivity2 extends AppCompatActivity {
    @BindView(R.id.password)
    EditText password_edt;
    String phonenumber;
    @BindView(R.id.back)
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        // Read once here and sent unchanged with every sign-in attempt.
        phonenumber = getIntent().getStringExtra("phonenumber");

    }

    @Override
    protected void onResume() {
        // The icon is chosen each time the screen resumes, so it follows the current layout
        // direction.
        if (Utilities.isRtl(this)) {
            back.setImageResource(R.drawable.ic_arrow_forward_black_24dp);
        } else {
            back.setImageResource(R.drawable.ic_arrow_back_white_24dp);

        }
        super.onResume();
    }

    @OnClick(R.id.forgotpasswordbtn)
    public void forgotpasswordbtn() {
        Intent intent = new Intent(this, ForgetPassword.class);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.signin)
    public void signin() {
        // An empty password shows a toast and sends nothing; with no connection no request is sent
        // either.
        if (TextUtils.isEmpty(password_edt.getText().toString().trim())) {
            Utilities.ShowToast(this, getResources().getString(R.string.pleasecompletethedata));
        } else if (Utilities.checkNetworkConnection(this)) {
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class).SignIn("userLogin", phonenumber, password_edt.getText().toString().trim()).enqueue(new Callback<Signin>() {
                @Override
                public void onResponse(Call<Signin> call, Response<Signin> response) {
                    // Checks run in order: non-200 reply, missing user data (wrong credentials),
                    // activation value "0" (shown here as a toast), and otherwise login.
                    if (response.code() != 200) {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    } else if (response.body().getData() == null) {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.emailandpassnotmatch));
                    } else if (response.body().getData().getActivation_management().equals("0")) {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.dialog_message));
                    } else {
                        // Saving the user and calling finish() leave the main screen as the next
                        // screen after login.
                        UserData.SaveUserData(getApplicationContext(), response.body().getData());
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Signin> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }


}
