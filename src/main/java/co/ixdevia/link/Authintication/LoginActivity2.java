package co.ixdevia.link.Authintication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

/**
 * Password screen for a number passed in the "phonenumber" extra.
 */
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
        // Null when the activity is started without the extra.
        phonenumber = getIntent().getStringExtra("phonenumber");

    }

    @Override
    protected void onResume() {
        // In right-to-left layouts the forward-arrow icon points the back direction.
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

    }


}
