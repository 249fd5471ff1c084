/*
 * Shows the signed-in user's name and photo, and fetches the file name of their license image in
 * the background so that a tap can open it full screen. onCreate loads the cached user record into
 * userData before anything else, because getRepresentativeLicense needs its auth code and id. A
 * successful reply stores the name in image. zoomImage reads that field, so a tap before the reply
 * arrives, or after a failed one, does nothing.
 */
package co.ixdevia.link.RepresentativeLicense;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepresentativeLicense extends AppCompatActivity {


    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.username)
    TextView username;

    /**
     * Cached user record, read once in onCreate and used both for the header and for the request
     * credentials.
     */
    Data userData;
    /**
     * File name of the license image; null until a 200 reply with non-null data sets it.
     */
    String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_representative_license);
        ButterKnife.bind(this);
        userData = UserData.RetriveUserData(this);
        // The request is only queued here, and its reply sets image later, so the header below is
        // filled before any license data exists.
        getRepresentativeLicense();
        username.setText(userData.getFullName());
        // The photo URL is the fixed uploads path plus the stored file name, so a null name skips
        // loading and leaves the view's layout default.
        if (userData.getImg() != null)
            Picasso.get().load("https://media.example/api/uploads/users/" + userData.getImg())
                    .into(user_img);

    }

    public void getRepresentativeLicense() {
        // With no connection, no request is sent and no message is shown, so image stays null and
        // the show button stays inert.
        if (Utilities.checkNetworkConnection(this)) {
            GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<co.ixdevia.link.Data.Remote.Models.RepresentativeIicense.RepresentativeLicense> call = apiService.getRepresentativeLicense(userData.getAuthenticationCode(), userData.getId());
            call.enqueue(new Callback<co.ixdevia.link.Data.Remote.Models.RepresentativeIicense.RepresentativeLicense>() {
                @Override
                public void onResponse(Call<co.ixdevia.link.Data.Remote.Models.RepresentativeIicense.RepresentativeLicense> call, Response<co.ixdevia.link.Data.Remote.Models.RepresentativeIicense.RepresentativeLicense> response) {
                    // Any status other than 200 shows the generic error toast, while a 200 reply
                    // with null data silently leaves image unchanged.
                    if (response.code() == 200) {
                        if (response.body().getData() != null) {
                            image = response.body().getData();
                        }
                    } else {
                        Utilities.ShowToast(getApplication(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<co.ixdevia.link.Data.Remote.Models.RepresentativeIicense.RepresentativeLicense> call, Throwable t) {
                    Utilities.ShowToast(getApplication(), getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * Only the file name is passed on; SowingLicense rebuilds the same uploads URL from it.
     */
    @OnClick(R.id.show)
    public void zoomImage() {
        if (image != null) {
            Intent intent = new Intent(RepresentativeLicense.this, SowingLicense.class);
            intent.putExtra("image", image);
            startActivity(intent);
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
