/*
 * Runs a map-based, step-by-step order flow: pick a pickup point, pick a drop-off point, fill in
 * the order form in a bottom sheet, then confirm and open the order's details. phase_state records
 * the current step and is shared by the camera-idle listener, which reverse-geocodes the map
 * centre into the pickup or drop-off labels, and by onBackPressed, which steps back one phase.
 * Each step writes its values into one Order object, and addingNewOrder posts that object as
 * multipart form fields together with the compressed images the user picked. For type "dlivery"
 * without the "generalorder" extra, the pickup comes from the intent's Place once the map is
 * ready, and phase 1 is skipped. onCreate must bind the views before the map callback arrives,
 * because onMapReady and the phase methods use them.
 */
package co.ixdevia.link.Map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.Place;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.AddingOrder;
import co.ixdevia.link.Data.Remote.Models.Order.Order;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.Map.DateTime.DateWheel.DatePickerPopWin;
import co.ixdevia.link.Map.DateTime.TimeWheel.TimePickerPopWin;
import co.ixdevia.link.R;
import co.ixdevia.link.SearchPlaces.SearchPlace;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.Utilities;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own callback for the map, GPS updates, the date and time wheels, the time popup menu
 * and the selected-image adapter, so all of these report back into the shared fields below.
 */
public class Map extends AppCompatActivity implements OnMapReadyCallback, LocationListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener
        , DatePickerPopWin.SelectDate, TimePickerPopWin.SelectTime ,PopupMenu.OnMenuItemClickListener,RecyclerViewAdapterSelectedImage.HandelClicked{
    private static final String TAG = "Map";
    private GoogleMap mMap;
    /**
     * 1 = choosing pickup, 2 = choosing drop-off, 3 = order form, 4 = while the create-order
     * request is in flight. onBackPressed decrements it before acting, so 0 means leave the
     * activity.
     */
    int phase_state = 1;
    /**
     * Pickup marker, added by phase1_btn or handleDelivery and removed by Phase1.
     */
    Marker phase1_marker;
    /**
     * Drop-off marker, added by phase2_btn and removed by both Phase1 and Phase2 so that at most
     * one stays on the map.
     */
    Marker phase2_marker;
    @BindView(R.id.phase1_layout)
    RelativeLayout phase1_layout;
    @BindView(R.id.phase2_layout)
    RelativeLayout phase2_layout;
    @BindView(R.id.phase3_layout)
    RelativeLayout phase3_layout;
    @BindView(R.id.phase4_layout)
    RelativeLayout phase4_layout;
    @BindView(R.id.confirm_order_lyt)
    RelativeLayout confirm_order_lyt;
    @BindView(R.id.employment_layout_bottomsheet)
    LinearLayout employment_layout_bottomsheet;
    @BindView(R.id.workeruploades)
    CheckBox workeruploades;
    @BindView(R.id.workersLytt)
    LinearLayout workersLytt;
    @BindView(R.id.selectemployer_images)
    LinearLayout selectemployer_images;
    SupportMapFragment mapFragment;
    LocationManager locationManager;
    private Location mlocation;
    /**
     * Cached user location read in onMapReady; handleDelivery reads it to place the camera, and it
     * is null when nothing has been cached yet.
     */
    LocationModel locationModel;
    String provider;
    /**
     * Value of the intent extra "type"; the code compares it with "transport" and "dlivery", and a
     * missing extra makes the equals call in onCreate throw.
     */
    String type;
    @BindView(R.id.phase1_address_city)
    TextView phase1_address_city;
    @BindView(R.id.phase1_address_details)
    TextView phase1_address_details;
    @BindView(R.id.phase2_address_from_city)
    TextView phase2_address_from_city;
    @BindView(R.id.phase2_address_from_details)
    TextView phase2_address_from_details;
    @BindView(R.id.phase2_address_to_city)
    TextView phase2_address_to_city;
    @BindView(R.id.phase2_address_to_details)
    TextView phase2_address_to_details;
    @BindView(R.id.phase3_address_from_city)
    TextView phase3_address_from_city;
    @BindView(R.id.phase3_address_from_details)
    TextView phase3_address_from_details;
    @BindView(R.id.phase3_address_to_city)
    TextView phase3_address_to_city;
    @BindView(R.id.phase3_address_to_details)
    TextView phase3_address_to_details;
    @BindView(R.id.delivered_date)
    EditText delivered_date_edt;
    @BindView(R.id.description)
    EditText description_edt;
    @BindView(R.id.floornumber)
    EditText floornumber_edt;
    @BindView(R.id.employmentnumber)
    EditText employmentnumber;
    @BindView(R.id.radiobtn_cash)
    RadioButton radiobtn_cash;
    @BindView(R.id.radiobtn_visa)
    RadioButton radiobtn_visa;
    @BindView(R.id.spesial_oorder_radio)
    RadioButton spesial_oorder_radio;
    @BindView(R.id.phase3_btn)
    Button phase3_btn;
    @BindView(R.id.addcopone)
    TextView addcopone;
    @BindView(R.id.createorder_progressbar)
    ProgressBar createorder_progressbar;
    @BindView(R.id.selectdimage)
    RecyclerView selectdimage;
    @BindView(R.id.dateTimebtn)
    ImageButton dateTimebtn;
    @BindView(R.id.code_lyt)
    View code_lyt;
    @BindView(R.id.code_txt)
    TextView code_txt;
    /**
     * Created in setupSelectedImages; its getList() is the only source used to build
     * selectedImageParts.
     */
    RecyclerViewAdapterSelectedImage recyclerViewAdapter;
    /**
     * Built in Phase3, and read by openMenu and onMenuItemClick, which therefore rely on Phase3
     * having run first.
     */
    List<DateModel> listDataModel ;
    /*
     * Order properity to post in server
     * */
    Order order;
    String orderId;//id of last order
    /**
     * getDate replaces this string and getTime appends to it, so it holds "date" or "date time".
     */
    String  selectedDateTime;
    /**
     * Read from the intent extra "place" in onMapReady, and used only by handleDelivery.
     */
    Place deliveryPlace;
    // Zooms to the first GPS fix only and caches it as the user's location
    LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only the first fix moves the camera. The phase methods and the place-search result
            // also set the flag, so GPS never pulls the camera away once the user is choosing a
            // point.
            if (!isLocationChanged) {
                isLocationChanged = true;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                ZoomToPosition(new LatLng(latitude, longitude));
                LocationModel model = new LocationModel();
                model.setLat(latitude);
                model.setLan(longitude);
                // Cached so that a later onMapReady can centre the map through
                // UserLocation.RetriveUserData without waiting for GPS.
                UserLocation.SaveUserData(getApplicationContext(), model);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };
    /**
     * Starts false and only ever becomes true here. Once set, GPS fixes stop moving the camera.
     */
    boolean isLocationChanged = false;
    /**
     * Request codes told apart in onActivityResult; ImagePicker results are checked separately
     * after the switch.
     */
    static final int CHOOSE_PLACE_CODE = 11;//for result
    static final int ADD_COPONE_CODE = 12;
    /**
     * Captured once at creation, so setSelectedTimeDateToCurent formats the moment the activity
     * opened, not the moment it is called.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Rebuilt in full by handleSelectedImageToParrts after every add or remove, and sent as the
     * image list in addingNewOrder.
     */
    List<MultipartBody.Part> selectedImageParts = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Must run before any bound view is touched; the bottom sheet's views are bound again in
        // setup_bottomsheet.
        ButterKnife.bind(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without permission neither the map nor GPS updates are requested here;
        // onRequestPermissionsResult requests both after a grant.
        if (Utilities.checkLocationPermission(this)) {
            mapFragment.getMapAsync(this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGPS);
        }
        if (!Utilities.checkGPSStatus(this)){
            Utilities.ShowToast(this,getResources().getString(R.string.pleaseenablegps));
        }
        order = new Order();
        order.setUser_id(UserData.RetriveUserData(this).getId());
        order.setCars_type_id(getIntent().getStringExtra("car_id"));
        // "0" is not empty, so Phase3 keeps this value rather than filling in the current time
        // unless the user picks a date, time or menu entry.
        order.setReceived_data("0");
        Log.e(TAG, "car_id: "+order.getCars_type_id());
        type = getIntent().getStringExtra("type");
        // Transport and general orders start at pickup selection here. A "dlivery" order instead
        // waits for onMapReady, which calls handleDelivery.
        if (type.equals("transport") || getIntent().hasExtra("generalorder")) {
            Phase1();
        }
        setup_bottomsheet();
        // The returned list is not stored here; Phase3 builds the list again and keeps it in
        // listDataModel.
        handleListOfTime();

    }
    /**
     * Sets the pickup from deliveryPlace and jumps straight to drop-off selection. The place's lat
     * and lon are strings passed to Double.parseDouble, so a non-numeric value throws
     * NumberFormatException. The place name fills the area, city and details fields alike.
     */
    public void handleDelivery(){
        isLocationChanged =true;
        // The camera opens on the cached user location, not on the place, so the user starts
        // choosing the drop-off from there; without a cached location it stays where it is.
        if (locationModel != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationModel.getLat(), locationModel.getLan()), 15));
        }
        order.setFrom_area(deliveryPlace.getName());
        order.setFrom_city(deliveryPlace.getName());
        order.setFrom_details(deliveryPlace.getName());
        order.setFrom_lat(deliveryPlace.getLat());
        order.setFrom_lon(deliveryPlace.getLon());
        // Needs mMap, which is why handleDelivery is only called from onMapReady.
        phase1_marker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(deliveryPlace.getLat()), Double.parseDouble(deliveryPlace.getLon())))
                .title(deliveryPlace.getName())
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(this, R.drawable.iphase1edite_image))));

        phase1_marker.showInfoWindow();
        // Step 2 makes the camera-idle listener fill the drop-off labels. A back press from here
        // drops to 1, where onBackPressed finishes the activity for this order type.
        phase_state = 2;
        Phase2();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        handleCameraMovement();
        locationModel = UserLocation.RetriveUserData(this);

        if (locationModel != null) {
            if (!type.equals("dlivery")||getIntent().hasExtra("generalorder")){
                this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationModel.getLat(), locationModel.getLan()), 15));
            }
        }

        try {
            // Activity.checkSelfPermission exists from API 23 on; on older devices the
            // NoSuchMethodError is swallowed and the method carries on. Without either location
            // permission it returns here, before the my-location layer and the delivery branch
            // below.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }catch (NoSuchMethodError e){
        }

        this.mMap.setMyLocationEnabled(true);
        this.mMap.setOnMyLocationButtonClickListener(this);
        this.mMap.setOnMyLocationClickListener(this);
        // Get the my-location button view and move it
        View locationButton = ((View) mapFragment.getView().findViewById(Integer.parseInt("1")).
                getParent()).findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                locationButton.getLayoutParams();
        // The top margin is the screen height minus 530 pixels; on a 1920-pixel-tall screen that
        // is 1390.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // The second call wins: RelativeLayout.TRUE aligns the button to the parent
        // top and the margins below place it.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        rlp.setMargins(180, height - 530, 170, 0);

        // A plain "dlivery" order takes its pickup from the "place" extra instead of letting the
        // user choose it on the map.
        if (type.equals("dlivery")&&!getIntent().hasExtra("generalorder")){
            deliveryPlace = getIntent().getParcelableExtra("place");
            handleDelivery();
        }




    }
    @Override
    public void onLocationChanged(Location location) {
        // Only stores the fix; the three empty callbacks below exist to satisfy LocationListener.
        mlocation = location;
    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
    @Override
    public void onProviderEnabled(String provider) {

    }
    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Clears both markers so that re-choosing the pickup starts from an empty map. phase_state is
     * left as it is; callers set it.
     */
    public void Phase1() {

        phase2_layout.setVisibility(View.GONE);
        phase3_layout.setVisibility(View.GONE);
        phase1_layout.setVisibility(View.VISIBLE);
        if (phase1_marker != null) {
            phase1_marker.remove();
        }
        if (phase2_marker != null) {
            phase2_marker.remove();
        }

    }

    /**
     * Removing an old drop-off marker keeps the map at a single one when the user comes back from
     * phase 3 and confirms again. The pickup summary is copied from order, so phase1_btn or
     * handleDelivery must have filled it first.
     */
    public void Phase2() {
        isLocationChanged =true;
        phase1_layout.setVisibility(View.GONE);
        phase3_layout.setVisibility(View.GONE);
        if (phase2_marker != null) {
            phase2_marker.remove();
        }
        if (order.getFrom_city() != null) {
            phase2_address_from_city.setText(order.getFrom_city());
        }
        if (order.getFrom_details() != null) {
            phase2_address_from_details.setText(order.getFrom_details());
        }
        phase2_layout.setVisibility(View.VISIBLE);


    }

    /**
     * Copies both addresses into the summary and fills defaults only where a field is still empty,
     * so choices the user made survive leaving and re-entering this phase.
     */
    public void Phase3() {
        isLocationChanged =true;
        phase1_layout.setVisibility(View.GONE);
        phase2_layout.setVisibility(View.GONE);


        if (order.getFrom_city() != null) {
            phase3_address_from_city.setText(order.getFrom_city());
        }
        if (order.getFrom_details() != null) {
            phase3_address_from_details.setText(order.getFrom_details());
        }
        if (order.getTo_city() != null) {
            phase3_address_to_city.setText(order.getTo_city());
        }
        if (order.getTo_details() != null) {
            phase3_address_to_details.setText(order.getTo_details());
        }
        if (Utilities.isNullOrEmpty(order.getPayment_type())) {
            radiobtn_cash.setChecked(true);
            radiobtn_visa.setChecked(false);
            order.setPayment_type("cash");
        }
        if (Utilities.isNullOrEmpty(order.getDelivery_type())) {
            spesial_oorder_radio.setChecked(true);
            order.setDelivery_type("special");
        }
        // "0" is the baseline that onCheckBoxClicked compares against with equals; a null value
        // there would throw.
        if (Utilities.isNullOrEmpty(order.getIndividuals_type())) {
            order.setIndividuals_type("0");
        }
        if (Utilities.isNullOrEmpty(order.getReceived_data()) ) {
            setSelectedTimeDateToCurent();
        }
        // Rebuilt on every entry into phase 3, so the popup menu always reflects the current
        // string array.
        listDataModel = handleListOfTime();
        phase3_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only after the server returns an order id. Resetting phase_state to 1 makes the next
     * back press decrement to 0 and leave the activity.
     */
    public void Phase4() {
        isLocationChanged =true;
        phase1_layout.setVisibility(View.GONE);
        phase2_layout.setVisibility(View.GONE);
        phase3_layout.setVisibility(View.GONE);
        phase4_layout.setVisibility(View.VISIBLE);
        phase_state = 1;
    }

    /**
     * Puts the pickup at the current camera centre. The coordinates become strings through
     * concatenation, so 24.7136 is stored as "24.7136". City and details come from the labels the
     * idle listener last filled, so they match the last place the camera settled.
     */
    @OnClick(R.id.phase1_btn)
    public void phase1_btn() {
        phase_state = 2;
        CameraPosition cameraPosition = mMap.getCameraPosition();
        LatLng latLng = cameraPosition.target;
        phase1_marker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(this, R.drawable.iphase1edite_image))));

        order.setFrom_lat("" + phase1_marker.getPosition().latitude);
        order.setFrom_lon("" + phase1_marker.getPosition().longitude);
        order.setFrom_city(phase1_address_city.getText().toString());
        order.setFrom_details(phase1_address_details.getText().toString());
        Phase2();
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, since marker icons are
     * built from a Bitmap here. A drawable without an intrinsic size reports -1, and createBitmap
     * throws IllegalArgumentException on that.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Every time the camera stops, reverse-geocodes the centre and writes only the first result
     * into the labels for the current phase. In phases 3 and 4 nothing is written, so the
     * summaries keep their values.
     */
    public void handleCameraMovement() {
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                String cityName="";
                String address = "";
                CameraPosition cameraPosition = mMap.getCameraPosition();
                LatLng latLng = cameraPosition.target;

                Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
                try {
                    // An IOException or an empty result list leaves both strings as "", so the
                    // labels are cleared rather than left stale.
                    List<Address> addresses = gcd.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    address = addresses.get(0).getAddressLine(0);
                     cityName = addresses.get(0).getLocality();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                }
                if (phase_state == 1) {
                    phase1_address_city.setText(cityName);
                    phase1_address_details.setText(address);
                } else if (phase_state == 2) {
                    phase2_address_to_city.setText(cityName);
                    phase2_address_to_details.setText(address);

                }
            }
        });
    }

    /**
     * All three back buttons go through onBackPressed so they share the same phase stepping as the
     * system back key.
     */
    @OnClick({R.id.phase1_btn_back, R.id.phase2_btn_back, R.id.phase3_btn_back})
    public void goback() {
        onBackPressed();
    }

    /**
     * Decrements first, then acts on the new value. From the form (3) it goes to 2 and reshows
     * drop-off selection; from 2 it goes to 1 and reshows pickup selection; from 1 it goes to 0
     * and leaves. While a request is in flight (4), it goes to 3, which matches no branch, so
     * nothing changes on screen.
     */
    @Override
    public void onBackPressed() {
        phase_state--;
        if (phase_state == 0) {
            super.onBackPressed();
        } else if (phase_state == 1) {
            if (type.equals("dlivery") && !getIntent().hasExtra("generalorder")){
                super.onBackPressed();
            }
            Phase1();
            ZoomToPosition(phase1_marker.getPosition());
        } else if (phase_state == 2) {
            Phase2();
            ZoomToPosition(phase2_marker.getPosition());
        }
    }


    /**
     * Puts the drop-off at the camera centre, in the same way as phase1_btn. Setting phase_state
     * to 3 first stops the idle listener from overwriting the drop-off labels after they are
     * copied.
     */
    @OnClick(R.id.phase2_btn)
    public void phase2_btn() {
        phase_state = 3;
        CameraPosition cameraPosition = mMap.getCameraPosition();
        LatLng latLng = cameraPosition.target;
        phase2_marker = mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(this, R.drawable.iphase1edite_image))));
        order.setTo_lat("" + phase2_marker.getPosition().latitude);
        order.setTo_lon("" + phase2_marker.getPosition().longitude);
        order.setTo_city(phase2_address_to_city.getText().toString().trim());
        order.setTo_details(phase2_address_to_details.getText().toString().trim());

        Phase3();

    }

    @OnClick(R.id.phase3_btn)
    public void phase3_btn() {
        validatePhase3FormInputs();

    }

    /**
     * finish() removes this screen, so going back from the order details does not return to the
     * completed flow.
     */
    @OnClick(R.id.phase4_btn)
    public void phase4_btn() {
        Intent intent = new Intent(this, OrderDetailes1.class);
        // orderId is the id returned by the server in addingNewOrder.
        intent.putExtra("id", orderId);
        startActivity(intent);
        finish();
    }

    /**
     * A description is required, and an empty one stops the method with a toast. Floor and number
     * of individuals default to "0". When the uploaders box is ticked, a null image list blocks
     * submission. Disabling the button and moving to state 4 before the call keeps a second tap
     * from sending the order twice.
     */
    public void validatePhase3FormInputs() {
        if (!Utilities.isNullOrEmpty(description_edt.getText().toString().trim())) {
            order.setDescription(description_edt.getText().toString().trim());
        } else {
            Utilities.ShowToast(this,getString(R.string.pleaseinputdescriptionoforder));
            return;
        }
        if (!Utilities.isNullOrEmpty(floornumber_edt.getText().toString().trim())) {
            order.setFloor_number(floornumber_edt.getText().toString().trim());
        } else {
            order.setFloor_number("0");
        }
        if (!Utilities.isNullOrEmpty(employmentnumber.getText().toString().trim())) {
            order.setNumber_of_individuals(employmentnumber.getText().toString().trim());
        } else {
            order.setNumber_of_individuals("0");
        }

        if (workeruploades.isChecked() &&
                recyclerViewAdapter.getList()==null){
            Utilities.ShowToast(this,getString(R.string.selectimagesofobjects));
            return;
        }
        createorder_progressbar.setVisibility(View.VISIBLE);
        phase3_btn.setEnabled(false);
        phase_state = 4;
        addingNewOrder();
    }

    /**
     * Sends every Order field as its own form-data part along with the user's authentication code
     * and the image parts. The "from_area" part carries from_details. Each outcome (no network,
     * any response, failure) hides the progress bar, re-enables the button and returns phase_state
     * to 3.
     */
    public void addingNewOrder() {
        if (Utilities.checkNetworkConnection(this)) {
            Log.e(TAG, "addingNewOrder: "+order.getReceived_data() );
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AddingOrder> addingOrderCall = service.AddingOrder(
                    UserData.RetriveUserData(this).getAuthenticationCode(),
                    MultipartBody.Part.createFormData("user_id",order.getUser_id()),
                    MultipartBody.Part.createFormData("cars_type_id",order.getCars_type_id()),
                    MultipartBody.Part.createFormData("from_area",order.getFrom_details()),
                    MultipartBody.Part.createFormData("from_lat",order.getFrom_lat()),
                    MultipartBody.Part.createFormData("from_lon",order.getFrom_lon()),
                    MultipartBody.Part.createFormData("to_area",order.getTo_details()),
                    MultipartBody.Part.createFormData("to_lat",order.getTo_lat()),
                    MultipartBody.Part.createFormData("to_lon",order.getTo_lon()),
                    MultipartBody.Part.createFormData("payment_type",order.getPayment_type()),
                    MultipartBody.Part.createFormData("received_date",order.getReceived_data()),
                    MultipartBody.Part.createFormData("delivery_type",order.getDelivery_type()),
                    MultipartBody.Part.createFormData("individuals_type",order.getIndividuals_type()),
                    MultipartBody.Part.createFormData("number_of_individuals",order.getNumber_of_individuals()),
                    MultipartBody.Part.createFormData("floor_number",order.getFloor_number()),
                    MultipartBody.Part.createFormData("description",order.getDescription()),
                    selectedImageParts,
                    MultipartBody.Part.createFormData("discount_code",order.getDiscount_code())
            );
            addingOrderCall.enqueue(new Callback<AddingOrder>() {
                @Override
                public void onResponse(Call<AddingOrder> call, Response<AddingOrder> response) {
                    // Back to the usable form; an accepted order then moves on to phase 4.
                    createorder_progressbar.setVisibility(View.GONE);
                    phase3_btn.setEnabled(true);
                    phase_state = 3;
                    // A non-200 response gets only the reset above, with no message. A 200 with
                    // null data shows the server's errors as a toast.
                    if (response.code() == 200) {
                        if (response.body().getData()!=null){
                            orderId =response.body().getData();
                            Phase4();
                        }else {
                            Utilities.ShowToast(getApplicationContext(),response.body().getErrors());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddingOrder> call, Throwable t) {
                    createorder_progressbar.setVisibility(View.GONE);
                    phase3_btn.setEnabled(true);
                    phase_state = 3;
                }
            });
        } else {
            createorder_progressbar.setVisibility(View.GONE);
            phase3_btn.setEnabled(true);
            phase_state = 3;
        }
    }
    /**
     * Animates to zoom 15. A NullPointerException, as when mMap is still null because the map has
     * not reported ready, is logged instead of crashing.
     */
    public void ZoomToPosition(LatLng position) {
        try {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
        } catch (NullPointerException e) {
            Log.e(TAG, "ZoomToPosition: " + e.getMessage().toString());
        }

    }

    /**
     * Binds the views inside the bottom sheet. For type "dlivery" it hides the workers and floor
     * fields, checking only the type and not the "generalorder" extra. It then keeps the sheet
     * from staying hidden and sets up the image grid.
     */
    public void setup_bottomsheet() {
        View bottomSheet = findViewById(R.id.bottom_sheet);
        ButterKnife.bind(bottomSheet,this);
        if (type.equals("dlivery")) {
            employment_layout_bottomsheet.setVisibility(View.GONE);
            floornumber_edt.setVisibility(View.GONE);
        }
        final BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // the sheet is never left hidden
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        setupSelectedImages();

    }

    /**
     * Keeps the two radio buttons exclusive by hand and records "cash" in the order;
     * choosevisa_lyt mirrors this with "visa".
     */
    @OnClick(R.id.choosecash_lyt)
    public void choosecash_lyt() {
        radiobtn_cash.setChecked(true);
    radiobtn_visa.setChecked(false);
        order.setPayment_type("cash");
    }

    @OnClick(R.id.choosevisa_lyt)
    public void choosevisa_lyt() {
        radiobtn_cash.setChecked(false);
        radiobtn_visa.setChecked(true);
        order.setPayment_type("visa");
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
    }

    /**
     * After a grant, requests the map and GPS updates every 1000 ms or 1 m. After a denial it
     * calls Utilities.checkLocationPermission again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case GrantePermissions.Location_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mapFragment.getMapAsync(this);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListenerGPS);

                    }
                } else {
                    Utilities.checkLocationPermission(this);
                }
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the GPS listener registered in onCreate or onRequestPermissionsResult.
        locationManager.removeUpdates(locationListenerGPS);
    }

    @Override
    public void getDate(String date) {
        selectedDateTime = date;
        phase3_btn.setText(getResources().getString(R.string.phase3btn_txt)+"\n"+selectedDateTime);

        order.setReceived_data(selectedDateTime);

    }

    @Override
    public void getTime(String time) {
        selectedDateTime = selectedDateTime +" "+ time;
        phase3_btn.setText(getResources().getString(R.string.phase3btn_txt)+"\n"+selectedDateTime);
        order.setReceived_data(selectedDateTime);

    }

    /**
     * Formats calendar as year-month-date hour:minute plus AM or PM. MONTH is zero-based, hence
     * +1. HOUR runs 0 to 11 and minutes are not padded, so 3:05 PM on the 7th of month index 2
     * gives "YYYY-3-7 3:5PM".
     */
    public void setSelectedTimeDateToCurent(){
        String am_pm_string;
        int am_pm = calendar.get(Calendar.AM_PM);
        if (am_pm==Calendar.AM){
            am_pm_string = "AM";
        }else {
            am_pm_string ="PM";
        }
        Log.e(TAG, "setSelectedTimeDateToCurent: am_pm"+am_pm );
        selectedDateTime=calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+
                calendar.get(Calendar.DATE)+" "+calendar.get(Calendar.HOUR)+":"+calendar.get(Calendar.MINUTE)+am_pm_string;
        order.setReceived_data(selectedDateTime);
    }
    /**
     * Records "special" or "sharing" as the delivery type, acting only when the clicked button
     * ends up checked.
     */
    @OnClick({R.id.spesial_oorder_radio, R.id.share_with_other_Order_radio})
    public void onRadioButtonClicked(RadioButton radioButton) {
        boolean checked = radioButton.isChecked();
        switch (radioButton.getId()) {
            case R.id.spesial_oorder_radio:
                if (checked) {
                    order.setDelivery_type("special");
                }
                break;
            case R.id.share_with_other_Order_radio:
                if (checked) {
                    order.setDelivery_type("sharing");
                }
                break;
        }
    }

    /**
     * individuals_type encodes the two boxes as "0" none, "1" installers, "2" uploaders, "3" both.
     * Trace: from "0", ticking installers gives "1", ticking uploaders gives "3", unticking
     * installers gives "2", and unticking uploaders gives "0". It calls equals on the current
     * value, so it relies on Phase3 having set it.
     */
    @OnClick({R.id.workerinstalles, R.id.workeruploades})
    public void onCheckBoxClicked(CheckBox checkBox) {
        boolean checked = checkBox.isChecked();
        switch (checkBox.getId()) {
            case R.id.workerinstalles:
                if (checked) {
                    if (order.getIndividuals_type().equals("0")) {
                        order.setIndividuals_type("1");
                    } else {
                        order.setIndividuals_type("3");
                    }

                } else {
                    if (order.getIndividuals_type().equals("1")) {
                        order.setIndividuals_type("0");
                    } else {
                        order.setIndividuals_type("2");
                    }
                }
                break;

            case R.id.workeruploades:
                if (checked) {

                    if (order.getIndividuals_type().equals("0")) {
                        order.setIndividuals_type("2");
                    } else {
                        order.setIndividuals_type("3");
                    }

                } else {

                    if (order.getIndividuals_type().equals("2")) {
                        order.setIndividuals_type("0");
                    } else {
                        order.setIndividuals_type("1");
                    }
                }
                break;
        }
    }

    /**
     * Builds twelve entries from R.array.timelist. Items 0 to 4 get indices "0" to "4", and items
     * 5 to 11 get indices "24", "48" and so on up to "168". An array with fewer than twelve items
     * throws ArrayIndexOutOfBoundsException.
     */
    public List<DateModel> handleListOfTime(){
        List<DateModel> dateModels = new ArrayList<>();
        String[] listOfTime = getResources().getStringArray(R.array.timelist);
        for (int i = 0;i<5;i++){
            DateModel dateModel = new DateModel(i+"",listOfTime[i]);
            dateModels.add(dateModel);
        }
        for (int i =1;i<8;i++){
            DateModel dateModel = new DateModel(i*24+"",listOfTime[i+4]);
            dateModels.add(dateModel);
        }
        for (DateModel model : dateModels){
            Log.e("handleListOfTime",model.getIndex()+","+model.getText());
        }
        return dateModels;
    }
    /**
     * The returned code and value are handled under ADD_COPONE_CODE in onActivityResult.
     */
    @OnClick(R.id.addcopone)
    public void addCopone(){
        Intent intent = new Intent(this, AddCopone_Activity.class);
        startActivityForResult(intent,ADD_COPONE_CODE);
    }

    /**
     * Adds one menu item per DateModel, titled by its text, so onMenuItemClick can match the item
     * back by title.
     */
    @OnClick(R.id.dateTimebtn)
    public void openMenu(){
        PopupMenu popupMenu = new PopupMenu(this,dateTimebtn);
        popupMenu.setOnMenuItemClickListener(this);
        MenuInflater inflater = popupMenu.getMenuInflater();
        for (DateModel model : listDataModel){
            popupMenu.getMenu().add(model.getText());
        }
        popupMenu.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen place only moves the camera. The idle listener then fills the labels for
        // whichever phase is current, and isLocationChanged stops GPS from moving it back.
        switch (requestCode){
            case CHOOSE_PLACE_CODE:
                if (resultCode == RESULT_OK && data.hasExtra("placeModel")) {
                    co.ixdevia.link.Data.Remote.Models.NearByPlaces.Place place = data.getParcelableExtra("placeModel");
                    isLocationChanged = true;
                    ZoomToPosition(new LatLng(Double.parseDouble(place.getLat()),Double.parseDouble(place.getLon())));
                }


                break;

            case ADD_COPONE_CODE:
                // Stores the discount code and swaps the coupon link for a box showing the code
                // and the "value" extra.
                if (resultCode == RESULT_OK && data.hasExtra("code")){
                    order.setDiscount_code(data.getStringExtra("code"));
                    addcopone.setVisibility(View.GONE);
                    code_lyt.setVisibility(View.VISIBLE);
                    code_txt.setText(order.getDiscount_code()+"\n"+
                            "خصم "+data.getStringExtra("value")+" ريال علي التوصيل");
                }
                break;
        }
        // Checked after the switch because the picker's request code is not one of the cases
        // above.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            addImages(images);
        }
    }

    /**
     * Matches the tapped item to its DateModel by title, and the first match wins. received_data
     * becomes that model's index, for example "48" for the second entry of the second group.
     * MenuItem's string form is its title, which is what the button shows.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (DateModel model : listDataModel){
            if (model.getText().equals(item.getTitle().toString())){
                order.setReceived_data(model.getIndex());
                break;
            }
        }
        phase3_btn.setText(getResources().getString(R.string.phase3btn_txt) +" \n" + item);
        return true;
    }

    /**
     * Source and destination both open the same search; which address the result affects depends
     * on phase_state, through the idle listener.
     */
    @OnClick({R.id.sourceplace,R.id.destinationaplce})
    public void searchplace(){
        Intent intent = new Intent(this, SearchPlace.class);
        startActivityForResult(intent,CHOOSE_PLACE_CODE);
    }

    /**
     * Four-column grid with nested scrolling turned off, so it scrolls together with the bottom
     * sheet.
     */
    public void setupSelectedImages(){
        selectdimage.setNestedScrollingEnabled(false);
        recyclerViewAdapter = new RecyclerViewAdapterSelectedImage(this);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        selectdimage.setLayoutManager(mGridLayoutManager);
        selectdimage.setItemAnimator(new DefaultItemAnimator());
        selectdimage.setAdapter(recyclerViewAdapter);
    }
    /**
     * Rebuilds the parts from the adapter's full list after each addition, so the upload always
     * matches what the grid shows.
     */
    public void addImages(List<Image> images){
        recyclerViewAdapter.addData(images);
        handleSelectedImageToParrts(recyclerViewAdapter.getList());
    }
    public void handleSelectedImageToParrts(List<Image> list){
        MultipartBody.Part body;
        RequestBody requestFile;
        selectedImageParts.clear();
        if (list == null) return; // getList() gives null once the last image is removed
        for (Image image : list){
            File file = null;
            try {
                // If compression throws, the trace is printed and the image is left out.
                file = new Compressor(this).compressToFile(new File(image.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            requestFile = RequestBody.create(MediaType.parse("*/*"), file);
            body = MultipartBody.Part.createFormData(image.getName(), image.getName(), requestFile);
            selectedImageParts.add(body);
        }
    }
    /**
     * Resets the discount code to "" and brings back the add-coupon link.
     */
    @OnClick(R.id.coponclose)
    public void remove_code(){
        code_lyt.setVisibility(View.GONE);
        order.setDiscount_code("");
        addcopone.setVisibility(View.VISIBLE);
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }
    /**
     * Adapter callback; the picked images arrive in onActivityResult through
     * ImagePicker.shouldHandle.
     */
    @Override
    public void addImageClicked() {
        setupImagePicker();
    }

    /**
     * Rebuilds the parts from the adapter's current list; index is not read here.
     */
    @Override
    public void removeImage(int index) {
        handleSelectedImageToParrts(recyclerViewAdapter.getList());
    }
    /**
     * Starts the picker with its default settings; results come back through onActivityResult.
     */
    public void setupImagePicker(){
        ImagePicker.create(this)
                .start();
    }

    @OnClick(R.id.dateTimebtn)
    public void SetupDateTimePicker(){

    }
}
