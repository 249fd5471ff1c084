/*
 * Lets the user type a code, checks it with the server and hands an accepted code back to the
 * activity that started this one. A tap on verify reads the trimmed text, shows the progress bar
 * and passes the code to checkCode, which sends it asynchronously with the cached user's
 * authentication code and id. A 200 reply goes to handelCodeBack: on an empty error string it
 * returns the code and its value through setResult and closes, while known error strings only show
 * a toast. userdata is loaded in onCreate, so checkCode relies on onCreate having run.
 */
package co.ixdevia.link.Map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.CoponeCode.CheckCoponeCode;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCopone_Activity extends AppCompatActivity {

    @BindView(R.id.code)EditText code;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Signed-in user loaded in onCreate; checkCode reads its authentication code and id.
     */
    Data userdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_copone);
        ButterKnife.bind(this);
        userdata= UserData.RetriveUserData(this);
    }

    @OnClick(R.id.close)
    public void close(){
        finish();
    }

    @OnClick(R.id.verify)
    public void verify(){
        // Whitespace-only input such as "   " trims to empty and only shows a toast, so no request
        // is sent and the progress bar stays hidden.
        if (!code.getText().toString().trim().equals("")){
            progressbar.setVisibility(View.VISIBLE);
            checkCode(code.getText().toString().trim());
        }
        else{
            Toast.makeText(this, getResources().getString(R.string.pleaseaddcoponecode), Toast.LENGTH_LONG).show();
        }
    }

    public void checkCode(String code){
        // Without a network connection, no request is made and the progress bar is hidden again.
        if (Utilities.checkNetworkConnection(this)){
            GetDataService coponeCodeApiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<CheckCoponeCode> call = coponeCodeApiService.checkCoponeCode(userdata.getAuthenticationCode(),userdata.getId(),code);
            // enqueue sends the request in the background, and Retrofit on Android runs these
            // callbacks on the main thread, so the views can be changed directly inside them.
            call.enqueue(new Callback<CheckCoponeCode>() {
                @Override
                public void onResponse(Call<CheckCoponeCode> call, Response<CheckCoponeCode> response) {
                    progressbar.setVisibility(View.GONE);
                    // Any other status only hides the progress bar, with no message shown.
                    if (response.code()==200){
                        handelCodeBack(response.body());
                    }

                }

                @Override
                public void onFailure(Call<CheckCoponeCode> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
        else{
            progressbar.setVisibility(View.GONE);
        }
    }

    public void handelCodeBack(CheckCoponeCode code){
        // The server's errors text picks the outcome by exact, case-sensitive match. An empty
        // string means success, and any text not listed here leaves the screen open with no
        // message.
        switch (code.getErrors()){
            case "":
                showMessage(getResources().getString(R.string.codeaddedsuccessfully));
                Intent intent = new Intent();
                // The starting activity reads the outcome from the "code" and "value" extras.
                intent.putExtra("code",code.getCode());
                intent.putExtra("value",code.getData());
                // The result is set before finish so that the starting activity receives RESULT_OK
                // together with the extras.
                setResult(RESULT_OK, intent);
                finish();
                break;
            case "this code not active":
                showMessage(getResources().getString(R.string.thiscodenotactive));
                break;
            case "this code expired":
                showMessage(getResources().getString(R.string.thiscodeexpired));
                break;
            case "this code not exist":
                showMessage(getResources().getString(R.string.thiscodenotexist));
                break;
        }
    }

    public void showMessage(String message){
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
