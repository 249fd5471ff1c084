/*
 * Shows one user's received ratings. onCreate binds the views, reads the signed-in user and the
 * rated user's id, builds the list and asks for the first page. Each reply fills the header on
 * page 1 and appends a non-empty page to the adapter; an error reply or a failed call shows a
 * toast. Later pages are requested when the endless scroll listener calls getUsersRatings again,
 * and the page sent always comes from this activity's field.
 */
package co.ixdevia.link.UsersRating;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.Data.Remote.Models.UsersRating.Data;
import co.ixdevia.link.Data.Remote.Models.UsersRating.UserRatingModel;
import co.ixdevia.link.R;
import co.ixdevia.link.orders.Delivery.EndlessRecyclerViewScrollListener;
import co.ixdevia.link.utilities.Constants;
import co.ixdevia.link.utilities.Utilities;

import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ratings a user received (the "user_rate_id" extra), under that user's picture, name,
 * average and count, a page at a time. page is the next page to ask for; it advances only after
 * a non-empty page arrives.
 */
public class UsersRating extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.info_txt)
    TextView info_txt;
    @BindView(R.id.rated_img)
    ImageView rated_img;
    @BindView(R.id.rated_name)
    TextView rated_name;
    @BindView(R.id.rated_ratingbar)
    RatingBar rated_ratingbar;
    @BindView(R.id.count_txt)
    TextView count_txt;
    /**
     * The signed-in user, whose authentication code and id go with every ratings request.
     */
    co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data userdata;
    String user_rate_id;
    /**
     * Starts at 1 and is also the first-page test for the header and for the empty text.
     */
    int page = 1;
    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_rating);
        ButterKnife.bind(this);
        // Read before the first request, which uses its fields.
        userdata = UserData.RetriveUserData(this);
        user_rate_id = getIntent().getStringExtra("user_rate_id");
        // The adapter must exist before getUsersRatings runs, because its reply appends to the
        // adapter.
        setup_RecyclerView();
        getUsersRatings();
    }

    public void setup_RecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getUsersRatings();
            }
        });
    }

    public void getUsersRatings() {
        // When offline, nothing is requested and no toast is shown.
        if (Utilities.checkNetworkConnection(this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.getUsersRatings(userdata.getAuthenticationCode(), userdata.getId(), user_rate_id, page + "")
                    .enqueue(new Callback<UserRatingModel>() {
                @Override
                public void onResponse(Call<UserRatingModel> call, Response<UserRatingModel> response) {
                    progressbar.setVisibility(View.GONE);
                    // Only a 200 reply that carries data is used; any other code, or missing data,
                    // shows the error toast.
                    if (response.code() == 200 && response.body().getData() != null) {
                        Data rated = response.body().getData();
                        // The header is drawn from the first page only, and later pages leave it
                        // as it is.
                        if (page == 1) {
                            setupHeader(rated);
                        }
                        // An empty page ends the list; only an empty first page shows info_txt.
                        if (rated.getRatings() == null || rated.getRatings().isEmpty()) {
                            if (page == 1) {
                                info_txt.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerViewAdapter.addRatings(rated.getRatings());
                            // After pages 1 and 2 have arrived, page is 3, so the next load asks
                            // for the page that follows.
                            page++;
                        }
                    } else {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<UserRatingModel> call, Throwable t) {
                    // Hidden here as well, so the spinner goes away on either outcome.
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * The rated user: picture, name, average rate and how many ratings.
     */
    public void setupHeader(Data rated) {
        // Without an image name, the layout's own picture stays in place.
        if (!Utilities.isNullOrEmpty(rated.getImg())) {
            Picasso.get().load(Constants.USER_IMAGES_URL + rated.getImg())
                    .placeholder(R.drawable.ic_account_circle_grey).into(rated_img);
        }
        rated_name.setText(rated.getFullName());
        // A null or empty rate leaves the bar at its layout value instead of being parsed.
        if (!Utilities.isNullOrEmpty(rated.getRate())) {
            rated_ratingbar.setRating(Float.parseFloat(rated.getRate()));
        }
        // The count fills the ratings_count placeholder; for example, 12 gives that string with 12
        // in it.
        count_txt.setText(getString(R.string.ratings_count, rated.getCount()));
    }

    @OnClick(R.id.backbtn)
    public void goback() {
        finish();
    }
}
