/*
 * Finds the user's position, then lists delivery categories and the places near that position page
 * by page, and opens the map screen for a chosen place or for a general order. Control starts in
 * onCreate with the location permission check, goes through setupLocation for a single fix, then
 * to getMainCategory, whose response fills the category list and the first page of places. Tapping
 * a category sets category_id and loads that category's places through getCategory, while the
 * all-categories button clears it. itempage, category_id and alldata are shared by these paths and
 * by the scroll listener, which requests the next page from the source that category_id selects.
 */
package co.ixdevia.link.orders.Delivery;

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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import co.ixdevia.link.utilities.Utilities;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryOrder extends AppCompatActivity implements CategoryRecyclerViewAdapter.CategoryCommunicator
        , SubCategoryRecyclerViewAdapter.SubCategpryInterface{
    @BindView(R.id.searched_recyclerview)
    RecyclerView searched_recyclerview;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.bottomprogressbar)
    ProgressBar bottomprogressbar;

    @BindView(R.id.delivery_category)
    RecyclerView category_RecyclerView;
    @BindView(R.id.delivery_subcategory)
    RecyclerView subcategory_RecyclerView;
    @BindView(R.id.allcateg_imageview)
    ImageView allcateg_imageview;
    @BindView(R.id.allcategory)
    LinearLayout allcategory;
    @BindView(R.id.general_txt)
    TextView general_txt;
    /**
     * lat and lan hold the last fix and are sent as strings with every request; they stay 0 until
     * a fix arrives.
     */
    double lat;
    double lan;
    /**
     * Page number sent with each request; 1 means the lists are built fresh, and higher values
     * mean results are appended.
     */
    int itempage=1;
    private EndlessRecyclerViewScrollListener scrollListener;
    LocationModel userLocation;
    /**
     * Data of the last successful main-category response; it is null before the first one and
     * again after the all-categories button is tapped.
     */
    Datum alldata=null;
    SubCategoryRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Empty means the main listing is shown; otherwise it holds the id of the tapped category and
     * decides which request onLoadMore sends.
     */
    String category_id="";
    private static final String TAG = "DeliveryOrder";
    /**
     * Taken from the launching intent and passed unchanged to the map screen; null if the intent
     * has no car_id extra.
     */
    String car_type_id;

    Data data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order);
        ButterKnife.bind(this);
        car_type_id=getIntent().getStringExtra("car_id");
        // Both permissions must already be granted to go straight to the fix; otherwise the result
        // arrives in onRequestPermissionsResult under request code 12.
        if (ContextCompat.checkSelfPermission(DeliveryOrder.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(DeliveryOrder.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setupLocation();
        } else {
            ActivityCompat.requestPermissions(DeliveryOrder.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 12);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 12) {
            // Only the first result is checked, which is the fine location permission requested
            // above; after a denial nothing is loaded.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupLocation();
            }
        }
    }
    public void setupLocation() {
        // With location services off no fix is requested; instead a receiver waits for provider
        // changes and calls this method again once services are on.
        if (SmartLocation.with(DeliveryOrder.this).location().state().locationServicesEnabled()) {
            // oneFix delivers a single update and stops, so getMainCategory runs once for each
            // fix.
            SmartLocation.with(getApplicationContext()).location()
                    .oneFix()
                    .start(new OnLocationUpdatedListener() {
                        @Override
                        public void onLocationUpdated(Location location) {
                            LocationModel locationModel = new LocationModel();
                            locationModel.setLat(location.getLatitude());
                            locationModel.setLan(location.getLongitude());
                            // The fix is also cached through UserLocation, and a non-null
                            // userLocation is what lets the all-categories button reload.
                            UserLocation.SaveUserData(getApplicationContext(), locationModel);
                            userLocation = locationModel;
                            Log.e("DeliveryOrder", "onLocationUpdated: getLatitude:" + location.getLatitude() + "getLongitude " + location.getLongitude());
                            lat = location.getLatitude();
                            lan = location.getLongitude();
                            getMainCategory();
                        }
                    });
        } else {
            // The flag lets onDestroy unregister only a receiver that was actually registered.
            registerReceiver(GpsLocationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            gpsReceiverRegistered = true;
            // we show message for user to enable gps
            Toast.makeText(DeliveryOrder.this, getString(R.string.pleaseenablelocation), Toast.LENGTH_LONG).show();
        }
    }
    public void getMainCategory(){
        // Without a network connection the request is not sent and nothing else happens.
        if (Utilities.checkNetworkConnection(DeliveryOrder.this)) {
            // The cached user's authentication code and id go with each request, and getCategory
            // reuses the data stored here.
            data=UserData.RetriveUserData(this);
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<CategoryDeliveryModel> call = getDataService.getALLCategoryDelivery("getAllMainCategories",data.getAuthenticationCode(),
                    data.getId(), Utilities.getLang(DeliveryOrder.this), "" + lat, "" + lan,itempage);

            call.enqueue(new Callback<CategoryDeliveryModel>() {
                @Override
                public void onResponse(Call<CategoryDeliveryModel> call, Response<CategoryDeliveryModel> response) {
                    // A 200 with null data leaves the screen unchanged, and any other code shows
                    // an error toast.
                    if (response.code() == 200) {
                        if (response.body().getData()!=null) {
                            alldata = response.body().getData();
                            setAllCategorybtnSelected();
                            setup_CategoryRecyclerView();
                        }
                    } else {
                        Utilities.ShowToast(getApplication(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<CategoryDeliveryModel> call, Throwable t) {
                    Utilities.ShowToast(getApplication(), getString(R.string.errorhappenpleasetryagain));
                }
            });
        }

    }
    /**
     * Loads one page of places for the given category id, with the same location and page counter
     * as the main listing.
     */
    public void getCategory(String id){
        if (Utilities.checkNetworkConnection(DeliveryOrder.this)) {
            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<CategoryDetails> call = getDataService.getCategoryDelivery("getPlacesWithCategoryID",data.getAuthenticationCode(),
                    data.getId(), Utilities.getLang(DeliveryOrder.this), "" + lat, "" + lan,id,""+itempage);

            call.enqueue(new Callback<CategoryDetails>() {
                @Override
                public void onResponse(Call<CategoryDetails> call, Response<CategoryDetails> response) {
                    if (response.code() == 200) {
                        // An empty page leaves the views as they were.
                        if (!response.body().getData().isEmpty()){
                            progressbar.setVisibility(View.GONE);
                            subcategory_RecyclerView.setVisibility(View.VISIBLE);
                            setup_SubCategoryRecyclerView(response.body().getData());
                        }
                    } else {
                        Utilities.ShowToast(getApplication(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<CategoryDetails> call, Throwable t) {
                    Utilities.ShowToast(getApplication(), getString(R.string.errorhappenpleasetryagain));
                }
            });
        }

    }
    public void setup_CategoryRecyclerView(){
        // The category list and its adapter are built only for the first page; later pages of the
        // main listing only add places.
        if (itempage==1) {
            category_RecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            category_RecyclerView.setLayoutManager(layoutManager);
            CategoryRecyclerViewAdapter recyclerViewAdapter = new CategoryRecyclerViewAdapter(this,this, alldata.getCategories());
            category_RecyclerView.setAdapter(recyclerViewAdapter);
        }
        // The main response's places go into the same list as a category's places, so both
        // listings share the paging logic below.
        setup_SubCategoryRecyclerView(alldata.getPlaces());
        bottomprogressbar.setVisibility(View.GONE);
    }
    public void setup_SubCategoryRecyclerView(List<Place> places){
            // Page 1 attaches a new adapter and a new scroll listener in place of the last one.
            // Later pages append to the existing adapter and redraw it.
            if (itempage==1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            subcategory_RecyclerView.setLayoutManager(layoutManager);
            recyclerViewAdapter = new SubCategoryRecyclerViewAdapter(this,this, places);
            subcategory_RecyclerView.setAdapter(recyclerViewAdapter);

            // Removing the old listener first keeps only one attached; otherwise each page-1 load
            // would add another, and one scroll could raise itempage several times.
            subcategory_RecyclerView.removeOnScrollListener(scrollListener);
            scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    bottomprogressbar.setVisibility(View.VISIBLE);
                    // The counter is raised before the request so the call asks for the next page;
                    // e.g. after page 1 it sends 2, and setup_SubCategoryRecyclerView then appends
                    // instead of rebuilding.
                    itempage=itempage+1;
                    Log.e("page: ",""+itempage);
                    // An empty category_id means the main listing is shown, so its next page comes
                    // from getMainCategory.
                    if(category_id.equals("")){
                        getMainCategory();
                    }else {
                        getCategory(category_id);
                    }
                }
            };
            subcategory_RecyclerView.addOnScrollListener(scrollListener);
        }else {
            recyclerViewAdapter.addSubCategories(places);
            recyclerViewAdapter.notifyDataSetChanged();
        }

        progressbar.setVisibility(View.GONE);
        subcategory_RecyclerView.setVisibility(View.VISIBLE);
        bottomprogressbar.setVisibility(View.GONE);
    }

    /**
     * Paints the all-categories button with the three selected-row changes used in
     * CategoryRecyclerViewAdapter; selectCategory paints it back.
     */
    public void setAllCategorybtnSelected(){
        if (alldata!=null) {
            allcateg_imageview.setColorFilter(Color.WHITE);
            allcategory.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            general_txt.setTextColor(getResources().getColor(R.color.white));
        }
    }
    @OnClick(R.id.allcategory)
    public void setupAllCategoriesClick(){
        // Before the first location fix the tap does nothing, since the requests need lat and lan.
        if (userLocation!=null) {
            itempage=1;
            category_id="";
            // Clearing alldata and resetting the page makes the next response rebuild both lists
            // from page 1.
            alldata=null;
            resetView();
            getMainCategory();
        }
    }
    @OnClick(R.id.backbtn)
    public void goBack() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws, which is why the flag is
        // checked.
        if (gpsReceiverRegistered) {
            unregisterReceiver(GpsLocationReceiver);
        }
    }

    public void resetView(){
        // Going back to page 1 makes the next response replace the place list instead of appending
        // to it; the main progress bar shows until it arrives.
        itempage=1;
        subcategory_RecyclerView.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        bottomprogressbar.setVisibility(View.GONE);
    }






    boolean gpsReceiverRegistered = false;
    /**
     * Listens for location provider changes while services are off and retries setupLocation once
     * they are enabled.
     */
    BroadcastReceiver GpsLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                if (SmartLocation.with(DeliveryOrder.this.getBaseContext()).location().state().locationServicesEnabled()) {
                    setupLocation();
                }
            }
        }
    };


    @Override
    public void selectCategory(categoryitem item) {
         // The id is stored so that onLoadMore asks getCategory for later pages of this category.
         category_id=item.getId();
        resetView();
        // Clears the highlight on the all-categories button, since a single category is now shown.
        allcateg_imageview.setColorFilter(null);
        allcategory.setBackgroundColor(getResources().getColor(R.color.white));
        general_txt.setTextColor(getResources().getColor(R.color.black));
       getCategory(item.getId());
    }

    @Override
    public void goToMap(Place place) {
        Intent intent=new Intent(DeliveryOrder.this, Map.class);
        intent.putExtra("car_id",car_type_id);
        intent.putExtra("type","dlivery");
        intent.putExtra("place",place);
        startActivity(intent);
    }

    @OnClick(R.id.general_order)
    public void getGeneralOrder(){
        Intent intent=new Intent(DeliveryOrder.this, Map.class);
        intent.putExtra("car_id",car_type_id);
        intent.putExtra("type","dlivery");
        intent.putExtra("generalorder","generalorder");
        startActivity(intent);
    }
}
