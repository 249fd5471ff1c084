/*
 * Runs a delivery screen. Once location permission is granted and location services are on, it
 * takes one location fix and loads main categories and nearby places from the server. Categories
 * go in one list, places go in a second list that loads more pages on scroll, and a search box
 * fills a third list. The fields itempage and category_id are shared by every loader and decide
 * whether a response rebuilds or extends the lists, and which endpoint the scroll listener calls
 * next. Calls must run in the order setupConfig, setupLocation, getMainCategory, because lat, lan
 * and userdata are filled along that path. Tapping a place or the general-order button opens the
 * Map activity with the car type id.
 */
package co.ixdevia.link.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.CategoryDeliveryModel;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.CategoryDetails.CategoryDetails;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.Datum;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.Place;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.categoryitem;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.Map.Map;
import co.ixdevia.link.R;
import co.ixdevia.link.orders.Delivery.CategoryRecyclerViewAdapter;
import co.ixdevia.link.orders.Delivery.EndlessRecyclerViewScrollListener;
import co.ixdevia.link.orders.Delivery.SubCategoryRecyclerViewAdapter;
import co.ixdevia.link.utilities.Utilities;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter callbacks, so taps on a category row arrive at selectCategory and taps
 * on a place row arrive at goToMap.
 */
public class DeliveryOrder_fragment extends Fragment implements CategoryRecyclerViewAdapter.CategoryCommunicator, SubCategoryRecyclerViewAdapter.SubCategpryInterface {
    private static final String TAG = "DeliveryOrder";
    /**
     * Signed-in user, re-read from the local cache by getMainCategory and getSearchedPlace; it
     * supplies the auth code and id for every request.
     */
    Data userdata;
    SubCategoryRecyclerViewAdapter recyclerViewAdapter;
    LocationModel userLocation;
    /**
     * Coordinates from the single location fix, sent as strings with each request; they stay 0.0
     * until the fix arrives.
     */
    double lat, lan;
    /**
     * Passed on to the Map activity as "car_id"; it is null when the fragment was built with the
     * no-argument constructor.
     */
    String car_type_id;

    @BindView(R.id.searched_recyclerview)
    androidx.recyclerview.widget.RecyclerView searched_recyclerview;

    @BindView(R.id.searchview)
    androidx.appcompat.widget.SearchView searchView;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.bottomprogressbar)
    ProgressBar bottomprogressbar;

    @BindView(R.id.delivery_category)
    androidx.recyclerview.widget.RecyclerView category_RecyclerView;

    @BindView(R.id.delivery_subcategory)
    androidx.recyclerview.widget.RecyclerView subcategory_RecyclerView;

    @BindView(R.id.allcateg_imageview)
    ImageView allcateg_imageview;

    @BindView(R.id.allcategory)
    LinearLayout allcategory;

    @BindView(R.id.general_txt)
    TextView general_txt;
    /**
     * Replaced on each page-1 setup of the places list; the old one is removed first so that only
     * one listener pages the list.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Next page to request. A value of 1 makes the setup methods build new adapters; a higher
     * value makes them append. Reset by resetView.
     */
    int itempage = 1;
    /**
     * Last main-category response; set to null when the "all" row is tapped and kept null until
     * the next response arrives.
     */
    Datum alldata = null;
    /**
     * An empty value means the main listing is shown and paging calls getMainCategory; any other
     * value makes paging call getCategory with this id.
     */
    String category_id = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public DeliveryOrder_fragment(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    /**
     * For the framework, which re-creates the shown fragment after a configuration change. The
     * host then replaces it with one made through the constructor above.
     */
    public DeliveryOrder_fragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before setupConfig, because the location callback path ends by
        // touching the bound views.
        ButterKnife.bind(this, view);
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Utilities.isLocationEnabled(getContext(),locationManager);
        setupConfig();


    }

    public void setupConfig() {

        // If either fine or coarse permission is missing, both are requested under code 12, the
        // code that onRequestPermissionsResult checks for.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 12);
        } else {
            setupLocation();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_delivery_order, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag stops an unregister of a receiver that was never registered, which Android
        // rejects with IllegalArgumentException.
        if (gpsReceiverRegistered) {
            getContext().unregisterReceiver(GpsLocationReceiver);
            gpsReceiverRegistered = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 12) {
            // Only the first result is checked; it belongs to fine location, since that permission
            // is listed first in the request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                Utilities.isLocationEnabled(getContext(),locationManager);
                setupLocation();
            }

        }
    }


    /**
     * True while GpsLocationReceiver is registered.
     */
    boolean gpsReceiverRegistered = false;

    /**
     * Registered only when location services are off, until a provider change shows them on or
     * the view is destroyed. When they are on, it unregisters and retries setupLocation. Otherwise
     * it re-runs the enabled check. Any exception in the handler is swallowed.
     */
    BroadcastReceiver GpsLocationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                    if (SmartLocation.with(getActivity()).location().state().locationServicesEnabled()) {
                        // Unregistering before the retry means later provider changes no longer
                        // start more fixes.
                        getContext().unregisterReceiver(this);
                        gpsReceiverRegistered = false;
                        setupLocation();
                    } else {
                        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                        Utilities.isLocationEnabled(getContext(),locationManager);
                    }

                }
            } catch (Exception e) {
            }

        }

    };

    /**
     * With services on, asks SmartLocation for a single fix. Its callback caches the location,
     * sets lat and lan, and only then starts loading and wires search, so no request goes out
     * before coordinates exist. With services off, it waits on GpsLocationReceiver instead.
     */
    public void setupLocation() {
        if (SmartLocation.with(getContext()).location().state().locationServicesEnabled()) {
            SmartLocation.with(getContext()).location()
                    .oneFix()
                    .start(new OnLocationUpdatedListener() {
                        @Override
                        public void onLocationUpdated(Location location) {
                            LocationModel userLocation = new LocationModel();
                            userLocation.setLat(location.getLatitude());
                            userLocation.setLan(location.getLongitude());
                            try {
                                // A NullPointerException from saving is ignored, so the fix is
                                // still applied below.
                                UserLocation.SaveUserData(getContext(), userLocation);

                            } catch (NullPointerException n) {
                            }
                            Log.e(TAG,"onLocationUpdated: getLatitude:" + location.getLatitude() + "getLongitude " + location.getLongitude());
                            lat = location.getLatitude();
                            lan = location.getLongitude();
                            // Loading runs with whatever itempage and category_id hold at this
                            // point, which is page 1 and the main listing on first entry.
                            getMainCategory();
                            handleSearchView();

                        }
                    });
        } else {
            // Wait for the location provider to be turned on and prompt the user
            getContext().registerReceiver(GpsLocationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            gpsReceiverRegistered = true;
            Toast.makeText(getContext(), getString(R.string.pleaseenablelocation), Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Requests page itempage of main categories and places near lat and lan, and does nothing when
     * offline. It is called on entry, from the "all" row, and from the scroll listener for later
     * pages. On success it stores alldata and hands it to setup_CategoryRecyclerView, which
     * rebuilds or appends depending on itempage.
     */
    public void getMainCategory() {
        if (Utilities.checkNetworkConnection(getContext())) {
            // userdata is refreshed here, and getCategory relies on this value.
            userdata = UserData.RetriveUserData(getContext());
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<CategoryDeliveryModel> call = service.getALLCategoryDelivery("getAllMainCategories", userdata.getAuthenticationCode(), userdata.getId(), Utilities.getLang(getContext()), "" + lat, "" + lan, itempage);
            call.enqueue(new Callback<CategoryDeliveryModel>() {
                @Override
                public void onResponse(Call<CategoryDeliveryModel> call, Response<CategoryDeliveryModel> response) {
                    // Any status other than 200 shows the generic error toast while the screen is
                    // shown. A 200 with null data leaves the screen unchanged.
                    if (response.code() == 200) {
                        if (response.body().getData() != null) {
                            alldata = response.body().getData();
                            allcategory.setVisibility(View.VISIBLE);
                            // Marks the "all" row as selected, because the main listing is what is
                            // now shown.
                            setAllCategorybtnSelected();

                            setup_CategoryRecyclerView();

                        }


                    } else if (isAdded()) {
                        Utilities.ShowToast(getContext(), getResources().getString(R.string.errorhappenpleasetryagain));

                    }


                }

                @Override
                public void onFailure(Call<CategoryDeliveryModel> call, Throwable t) {
                    // The screen may have been left while the request was out.
                    if (isAdded()) {
                        Utilities.ShowToast(getContext(), getString(R.string.errorhappenpleasetryagain));
                    }

                }
            });
        }
    }

    /**
     * Fetches page itempage of places for one category. It reads userdata as left by the last
     * getMainCategory call, so that call must have run first. The page goes as a string here,
     * while getMainCategory sends an int.
     */
    public void getCategory(String categoryID) {
        // Nothing is sent and no message is shown when offline.
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<CategoryDetails> call = service.getCategoryDelivery("getPlacesWithCategoryID", userdata.getAuthenticationCode(), userdata.getId(), Utilities.getLang(getContext()), "" + lat, "" + lan, categoryID, "" + itempage);
            call.enqueue(new Callback<CategoryDetails>() {
                @Override
                public void onResponse(Call<CategoryDetails> call, Response<CategoryDetails> response) {
                    if (response.code() == 200) {
                        // An empty result only hides both progress bars: an empty category keeps
                        // its list hidden, and a page past the last one leaves the list as it is.
                        if (!response.body().getData().isEmpty()) {
                            progressbar.setVisibility(View.GONE);
                            subcategory_RecyclerView.setVisibility(View.VISIBLE);
                            setup_SubCategoryRecyclerView(response.body().getData());
                        } else {
                            progressbar.setVisibility(View.GONE);
                            bottomprogressbar.setVisibility(View.GONE);
                        }


                    } else if (isAdded()) {
                        Utilities.ShowToast(getContext(), getResources().getString(R.string.errorhappenpleasetryagain));

                    }


                }

                @Override
                public void onFailure(Call<CategoryDetails> call, Throwable t) {
                    // The screen may have been left while the request was out.
                    if (isAdded()) {
                        Utilities.ShowToast(getContext(), getString(R.string.errorhappenpleasetryagain));
                    }

                }
            });
        }
    }

    /**
     * The category list is built only for page 1. Later pages, for example page 3 from scrolling,
     * ignore their categories and only append their places.
     */
    public void setup_CategoryRecyclerView() {
        if (itempage == 1) {
            category_RecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            category_RecyclerView.setLayoutManager(layoutManager);
            CategoryRecyclerViewAdapter recyclerViewAdapter = new CategoryRecyclerViewAdapter(getContext(), this, alldata.getCategories());
            category_RecyclerView.setAdapter(recyclerViewAdapter);
        }


        // Each page's places go through setup_SubCategoryRecyclerView, which chooses between a new
        // adapter and appending by itempage.
        setup_SubCategoryRecyclerView(alldata.getPlaces());


        bottomprogressbar.setVisibility(View.GONE);

    }

    /**
     * On page 1 it creates a new adapter and a new endless-scroll listener; on later pages it
     * appends to the existing adapter. In both cases it ends by showing the list and hiding both
     * progress bars.
     */
    public void setup_SubCategoryRecyclerView(List<Place> data) {
        if (itempage == 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            subcategory_RecyclerView.setLayoutManager(layoutManager);
            recyclerViewAdapter = new SubCategoryRecyclerViewAdapter(getContext(), this, data);
            subcategory_RecyclerView.setAdapter(recyclerViewAdapter);
            // Without this removal, each page-1 rebuild would leave another listener attached, and
            // one scroll to the end would raise itempage more than once.
            subcategory_RecyclerView.removeOnScrollListener(scrollListener);
            scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, androidx.recyclerview.widget.RecyclerView view) {
                    bottomprogressbar.setVisibility(View.VISIBLE);
                    // The page argument is ignored and the fragment's own counter is used instead;
                    // for example, 1 becomes 2 and the next response for page 2 is appended.
                    itempage = itempage + 1;
                    Log.e("page: ", itempage + "");
                    // category_id decides which endpoint serves the next page, so paging stays
                    // within the selected category.
                    if (category_id.equals("")) {
                        getMainCategory();
                    } else {
                        getCategory(category_id);
                    }

                }
            };
            subcategory_RecyclerView.addOnScrollListener(scrollListener);

        } else {
            // Appends to the adapter built on page 1; notifyDataSetChanged then rebinds the whole
            // list.
            recyclerViewAdapter.addSubCategories(data);
            recyclerViewAdapter.notifyDataSetChanged();
        }
        progressbar.setVisibility(View.GONE);
        subcategory_RecyclerView.setVisibility(View.VISIBLE);
        bottomprogressbar.setVisibility(View.GONE);
    }

    /**
     * Highlights the "all" row only when alldata is present. A NullPointerException while reading
     * colors, such as when getActivity() is null, is ignored.
     */
    public void setAllCategorybtnSelected() {
        if (alldata != null) {
            allcateg_imageview.setColorFilter(Color.WHITE); // White Tint
            try {
                allcategory.setBackgroundColor(getActivity().getResources().getColor(R.color.colorPrimaryDark));
            } catch (NullPointerException n) {
            }
            try {
                general_txt.setTextColor(getActivity().getResources().getColor(R.color.white));
            } catch (NullPointerException n) {
            }

        }
    }

    @OnClick(R.id.allcategory)
    public void setupAllCategoriesClick() {
        // Clearing the page, category and data makes the next response count as page 1, so it
        // rebuilds both lists.
        itempage = 1;
        category_id = "";
        alldata = null;
        resetView();
        getMainCategory();
    }


    /**
     * Returns to page 1 and shows the center spinner in place of the places list until the next
     * response replaces it.
     */
    public void resetView() {
        itempage = 1;
        subcategory_RecyclerView.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        bottomprogressbar.setVisibility(View.GONE);
    }

    @Override
    public void selectCategory(categoryitem categoryitem) {
        // Storing the id makes later scroll pages come from getCategory for this category.
        category_id = categoryitem.getId();

        resetView();
        // Removes the "all" row highlight, because a single category is now shown.
        allcateg_imageview.setColorFilter(null);
        allcategory.setBackgroundColor(getResources().getColor(R.color.white));
        general_txt.setTextColor(getResources().getColor(R.color.black));
        getCategory(categoryitem.getId());
    }

    @Override
    public void goToMap(Place place) {
        Intent intent = new Intent(getContext(), Map.class);
        intent.putExtra("car_id", car_type_id);
        intent.putExtra("type", "dlivery");
        intent.putExtra("place", place);
        startActivity(intent);
    }

    @OnClick(R.id.general_order)
    public void getGeneralOrder() {
        Intent intent = new Intent(getContext(), Map.class);
        intent.putExtra("car_id", car_type_id);
        intent.putExtra("type", "dlivery");
        intent.putExtra("generalorder", "generalorder");
        startActivity(intent);
    }

    @OnClick(R.id.backbtn)
    public void goBack() {


    }

    /**
     * Expands the search box and then drops its focus, so the keyboard is not raised on entry.
     * Every text change sends a search request; an empty query hides the results list instead.
     */
    public void handleSearchView() {
        searchView.onActionViewExpanded();
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Checks the view's current query rather than the argument; returning true marks
                // the event as handled.
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    searched_recyclerview.setVisibility(View.GONE);
                } else {
                    getSearchedPlace(query);
                    searched_recyclerview.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    searched_recyclerview.setVisibility(View.GONE);
                } else {
                    getSearchedPlace(newText);
                    searched_recyclerview.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }

    /**
     * Searches places near lat and lan matching the text, and does nothing when offline. Each
     * successful response replaces the results list through handleSearchRecyclerView.
     */
    public void getSearchedPlace(String text) {
        if (Utilities.checkNetworkConnection(getContext())) {
            userdata = UserData.RetriveUserData(getContext());

            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<CategoryDetails> call = service.getSearchPlaces(userdata.getAuthenticationCode(), userdata.getId(), Utilities.getLang(getContext()), "" + lat, "" + lan, text);
            call.enqueue(new Callback<CategoryDetails>() {
                @Override
                public void onResponse(Call<CategoryDetails> call, Response<CategoryDetails> response) {


                    if (response.code() == 200) {

                        if (response.body().getData() != null) {
                            List<Place> searchedPlace = response.body().getData();
                            handleSearchRecyclerView(searchedPlace);
                        }


                    } else if (isAdded()) {
                        Utilities.ShowToast(getContext(), getResources().getString(R.string.errorhappenpleasetryagain));

                    }


                }

                @Override
                public void onFailure(Call<CategoryDetails> call, Throwable t) {
                    // The screen may have been left while the request was out.
                    if (isAdded()) {
                        Utilities.ShowToast(getContext(), getString(R.string.errorhappenpleasetryagain));
                    }

                }
            });
        }

    }

    /**
     * Builds a new layout manager and adapter on every call. It reuses
     * SubCategoryRecyclerViewAdapter with this fragment as callback, so a tap on a search result
     * also reaches goToMap.
     */
    public void handleSearchRecyclerView(List<Place> data) {
        searched_recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        searched_recyclerview.setLayoutManager(layoutManager);
        SubCategoryRecyclerViewAdapter searchedAdapter = new SubCategoryRecyclerViewAdapter(getContext(), this, data);
        searched_recyclerview.setAdapter(searchedAdapter);


    }
}
