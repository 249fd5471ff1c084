/*
 * Lets the user pick a place, either from nearby places fetched from the app's server using the
 * cached location, or from text search results fetched from a separate places service while they
 * type. onCreate reads the cached location and user, requests nearby places only when a location
 * exists, and then prepares the search list and search box. Each query change hides the nearby
 * panel when the text is non-empty and sends a new search. Replies fill the single search adapter.
 * Choosing a place through ChoosePlace ends the activity with RESULT_OK and the place attached as
 * "placeModel".
 */
package co.ixdevia.link.SearchPlaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.NearByPlaces.NearByPlaceModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.Data.Remote.Models.SearchPlaces.Result;
import co.ixdevia.link.Data.Remote.Models.SearchPlaces.SearchPlaceModel;
import co.ixdevia.link.Data.Remote.SearchPlaceRetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.LocaleHelper;
import co.ixdevia.link.utilities.Utilities;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPlace extends AppCompatActivity implements ChoosePlace {

    private static final String TAG = "SearchPlace";
    /**
     * Created once in setupSearchRecyclerView and refilled on each search reply, unlike the nearby
     * adapter, which is replaced on each reply.
     */
    SearchRecyclerViewAdapter recyclerViewAdapter;
    RectangularBounds bounds;
    @BindView(R.id.searchrecyclerview)
    RecyclerView searchrecyclerview;

    @BindView(R.id.nearbyrecyclerview)
    RecyclerView nearbyrecyclerview;
    @BindView(R.id.nearbyNestScrollView)
    NestedScrollView nearbyNestScrollView;

    @BindView(R.id.SearchView)
    SearchView searchView;

    Data userdata;

    PlacesClient placesClient;
    AutocompleteSessionToken token;

    LocationModel locationModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place);
        ButterKnife.bind(this);
        // Null when no location has been cached; in that case the nearby list is never requested
        // and its panel keeps its layout visibility.
        locationModel = UserLocation.RetriveUserData(getApplicationContext());
        userdata = UserData.RetriveUserData(this);
        if (locationModel != null)
            getNearByPlaces();
        // Creates recyclerViewAdapter, which every search reply writes into through updateAdapter.
        setupSearchRecyclerView();
        setup_searchView();
    }

    public void setup_searchView() {
        searchView.setQueryHint(getString(R.string.searchhere));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submit and text change do the same work, and returning false leaves the SearchView's
            // default handling in place.
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (Utilities.isNullOrEmpty(searchView.getQuery().toString())) {
                    nearbyNestScrollView.setVisibility(View.VISIBLE);
                } else {
                    nearbyNestScrollView.setVisibility(View.GONE);
                }
                // Even an empty query is sent, so every keystroke, including clearing the box,
                // makes one request.
                getSuggestedPlaces(searchView.getQuery().toString());

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (Utilities.isNullOrEmpty(searchView.getQuery().toString())) {
                    nearbyNestScrollView.setVisibility(View.VISIBLE);
                } else {
                    nearbyNestScrollView.setVisibility(View.GONE);
                }
                getSuggestedPlaces(searchView.getQuery().toString());
                return false;
            }
        });
    }

    public void getSuggestedPlaces(String address) {
        // When offline, nothing is sent and the search list keeps its last results.
        if (Utilities.checkNetworkConnection(this)) {
            GetDataService searchPlaces = SearchPlaceRetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The key comes from string resources, and the typed text is sent unchanged as the
            // address.
            Call<SearchPlaceModel> call = searchPlaces.getPlaces(getResources().getString(R.string.search_places_key), address);
            call.enqueue(new Callback<SearchPlaceModel>() {
                @Override
                public void onResponse(Call<SearchPlaceModel> call, Response<SearchPlaceModel> response) {
                    // Non-200 replies are ignored silently. Only transport failures show a toast. A
                    // reply for a query that is no longer the one typed is dropped.
                    if (response.code() == 200 && address.equals(searchView.getQuery().toString())) {
                        updateAdapter(response.body().getResults());
                    }
                }

                @Override
                public void onFailure(Call<SearchPlaceModel> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }

    }

    public void setupSearchRecyclerView() {
        // A vertical, non-reversed list; auto-measure with nested scrolling turned off lets it
        // size to its content inside the surrounding scroll view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewAdapter = new SearchRecyclerViewAdapter(this);
        searchrecyclerview.setNestedScrollingEnabled(false);
        layoutManager.setAutoMeasureEnabled(true);
        searchrecyclerview.setNestedScrollingEnabled(false);
        searchrecyclerview.setLayoutManager(layoutManager);
        searchrecyclerview.setAdapter(recyclerViewAdapter);
    }

    /**
     * Passes the new results to the existing adapter rather than building a new one.
     */
    public void updateAdapter(List<Result> results) {
        this.recyclerViewAdapter.updateList(results);
    }

    /**
     * Looks up a place by id through the places SDK, asking only for its id, name and coordinates;
     * the outcome is only logged, not returned or shown.
     */
    public void getPlaceByID(String placeId) {
        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields)
                .build();


        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();
            Log.e(TAG, "Place found: " + place.getName());
        }).addOnFailureListener((exception) -> {
            // Failures that are not ApiException instances are dropped without a log.
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                apiException.getStatusCode();
                Log.e(TAG, "Place not found: " + exception.getMessage());
            }
        });

    }

    @OnClick(R.id.gobackbtn)
    public void goBack() {
        finish();
    }

    public void getNearByPlaces() {
        if (Utilities.checkNetworkConnection(this)) {
            GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Coordinates become strings by appending "", so a latitude of 24.5 is sent as "24.5",
            // along with the current language from LocaleHelper.
            Call<NearByPlaceModel> call = apiService.getNearByPlaces(userdata.getAuthenticationCode(), userdata.getId(), LocaleHelper.getLanguage(this), locationModel.getLat() + "", locationModel.getLan() + "");
            call.enqueue(new Callback<NearByPlaceModel>() {
                @Override
                public void onResponse(Call<NearByPlaceModel> call, Response<NearByPlaceModel> response) {
                    // A non-200 reply leaves the nearby list empty and shows no message.
                    if (response.code() == 200) {
                        setupNearbyRecyclerView(response.body().getPlaces());
                    }
                }

                @Override
                public void onFailure(Call<NearByPlaceModel> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * Builds a new adapter for each response. It shows the nearby panel only while the query is
     * empty.
     */
    public void setupNearbyRecyclerView(List<co.ixdevia.link.Data.Remote.Models.NearByPlaces.Place> places) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        NearbyRecyclerViewAdapter recyclerViewAdapter = new NearbyRecyclerViewAdapter(this, places);
        layoutManager.setAutoMeasureEnabled(true);
        nearbyrecyclerview.setNestedScrollingEnabled(false);
        nearbyrecyclerview.setLayoutManager(layoutManager);
        nearbyrecyclerview.setAdapter(recyclerViewAdapter);
        // Otherwise the panel stays as the query listener left it, so a reply that arrives while
        // the user is typing does not reveal it.
        if (Utilities.isNullOrEmpty(searchView.getQuery().toString())) {
            nearbyNestScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void ChoosePlace(co.ixdevia.link.Data.Remote.Models.NearByPlaces.Place place) {
        returnToMap(place);
    }

    /**
     * Returns the chosen place to the activity that started this one for a result.
     */
    public void returnToMap(co.ixdevia.link.Data.Remote.Models.NearByPlaces.Place place) {
        Log.e(TAG, "returnToMap: " + place.getLat());
        Log.e(TAG, "returnToMap: " + place.getLon());
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        // putExtra only accepts the place if its type is Parcelable or Serializable, so the model
        // class must keep one of these.
        returnIntent.putExtra("placeModel", place);
        // finish delivers RESULT_OK and the intent to the caller.
        finish();
    }
}
