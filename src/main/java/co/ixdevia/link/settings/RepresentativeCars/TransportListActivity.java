/*
 * Lists the signed-in user's cars. onCreate loads the cached user record, then loadMyCars requests
 * that user's cars over Retrofit and either shows an empty-list message or fills the RecyclerView.
 * The activity acts as the adapter's Communicator and opens the car details screen when a row is
 * tapped; a button opens the add-car screen. When either child screen returns RESULT_OK, the
 * activity relaunches itself so the list is fetched again.
 */
package co.ixdevia.link.settings.RepresentativeCars;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.Datum;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.RepresentativeCarsModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.representative.addingCar;
import co.ixdevia.link.utilities.Utilities;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportListActivity extends AppCompatActivity implements RecyclerViewAdapter.Communicator {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    Data userdata;
    @BindView(R.id.info_txt)
    TextView info_txt;
    /**
     * These request codes let onActivityResult tell the add-car result apart from the car-details
     * result.
     */
    static final int ADD_CAR_CODE=12;
    static final  int CAR_DETAILS=13;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_list);
        ButterKnife.bind(TransportListActivity.this);
       // userdata must be set before loadMyCars, which sends its id with the request, and before
       // addCar, which reads its image.
       userdata= UserData.RetriveUserData(TransportListActivity.this);
        loadMyCars();
    }

    public void loadMyCars() {
        // Without a connection nothing is requested and no view changes.
        if (Utilities.checkNetworkConnection(this)) {
            Call<RepresentativeCarsModel> call = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getRepresentativeCars("getMyCars", userdata.getId(), Utilities.getLang(TransportListActivity.this));
            // enqueue runs the request off the main thread and delivers onResponse or onFailure on
            // the main thread, so the callbacks can update views.
            call.enqueue(new Callback<RepresentativeCarsModel>() {
                @Override
                public void onResponse(Call<RepresentativeCarsModel> call, Response<RepresentativeCarsModel> response) {
                    if (response.code() == 200) {
                        // A null or empty data list swaps the progress bar for the info text and
                        // leaves the RecyclerView as it was.
                        if (response.body().getData()==null||response.body().getData().isEmpty()) {
                            info_txt.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                        } else {
                            handleRecyclerview(response.body().getData());
                        }
                    } else {
                        // Any status other than 200 only shows a toast.
                        Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<RepresentativeCarsModel> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });

        }
    }

    public void handleRecyclerview(List<Datum>list){
        // Tells RecyclerView that adapter changes do not change its own size. The RecyclerView is
        // made visible only after the adapter is attached.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewAdapter recyclerViewAdapter=new RecyclerViewAdapter(TransportListActivity.this,list);
        recyclerView.setAdapter(recyclerViewAdapter);
        progressbar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.gobackbtn)
    public void goback(){finish();}

    @OnClick(R.id.addcar_btn)
    public void addCar()
    {
        Intent intent=new Intent(TransportListActivity.this, addingCar.class);
        // The "nocars" extra is added only when the cached user has a null or empty image;
        // "notwelcome" is always sent.
        if (userdata.getImg() == null || userdata.getImg().isEmpty()) {

            intent.putExtra("nocars", "");
        }
        intent.putExtra("notwelcome","notwelcome");
        startActivityForResult(intent,ADD_CAR_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case ADD_CAR_CODE:
                if (resultCode==RESULT_OK){
                    // Finishing and then starting the same intent relaunches this screen, and
                    // onCreate reloads the list.
                    finish();
                    startActivity(getIntent());
                }
                break;
            case CAR_DETAILS:
                if (resultCode==RESULT_OK){
                    finish();
                    startActivity(getIntent());
                }
                break;
        }
    }

    /**
     * The adapter calls this when a row is tapped. It passes the car id to CarDetails and waits
     * for its result under CAR_DETAILS.
     */
    @Override
    public void goToCarDetails(String car_id) {
        Intent intent=new Intent(TransportListActivity.this,CarDetails.class);
        intent.putExtra("car_id",car_id);
        startActivityForResult(intent,CAR_DETAILS);

    }
}
