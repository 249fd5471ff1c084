/*
 * Shows the user's cached name and mobile number and opens ChangeUserData with the "changetype"
 * value for the tapped row: ChangeUserName, ChangePhone or ChangePassword. Both texts come from
 * observed UserDataViewModel data, so they follow whatever the view model publishes while this
 * screen is active.
 */
package co.ixdevia.link.settings.EditeProfile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserDataViewModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.R;

public class EditeProfile extends AppCompatActivity {


    @BindView(R.id.changeusername)
    LinearLayout changeusername;
    @BindView(R.id.changephone)
    LinearLayout changephone;
    @BindView(R.id.changepassword)
    LinearLayout changepassword;
    @BindView(R.id.username_txt)
    TextView username_txt;
    @BindView(R.id.phonenumber_txt)
    TextView phonenumber_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_profile);
        ButterKnife.bind(this);

        // The view model is initialised with this activity before its data is observed, the same
        // order ChangeUserData uses before saving.
        UserDataViewModel userDataViewModel = ViewModelProviders.of(EditeProfile.this).get(UserDataViewModel.class);
        userDataViewModel.init(this);
        userDataViewModel.getUserData().observe(EditeProfile.this, new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
                // data is read without a null check, so the observed value must not be null.
                username_txt.setText(data.getFullName());
                phonenumber_txt.setText(data.getMobile());

            }
        });
    }

    @OnClick(R.id.changeusername)
    public void Changeusername(){
        gotoChangeDataActivity("ChangeUserName");
    }

    @OnClick(R.id.changephone)
    public void Changephone(){
        gotoChangeDataActivity("ChangePhone");
    }

    @OnClick(R.id.changepassword)
    public void changepassword(){
        gotoChangeDataActivity("ChangePassword");
    }


    /**
     * type must exactly match one of the case labels in ChangeUserData.handleUI, or that screen
     * shows no panel.
     */
    public void gotoChangeDataActivity(String type){
        Intent intent=new Intent(EditeProfile.this, ChangeUserData.class);
        intent.putExtra("changetype", type);
        startActivity(intent);
    }

    @OnClick(R.id.backbtn)
    public void goBack(){
        finish();
    }
}
