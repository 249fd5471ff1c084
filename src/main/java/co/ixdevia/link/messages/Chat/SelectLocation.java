/*
 * Runs a map screen in one of two modes chosen by the type extra: picking a point to send, or
 * showing a received location with a marker. onCreate picks the layout, then asks for the map and
 * starts GPS updates when location permission is held; otherwise these start from
 * onRequestPermissionsResult once permission is granted. onMapReady centres on the last saved
 * location, enables the my-location layer and, in show mode, drops the marker. The first GPS fix
 * zooms the camera and saves that fix for later sessions. choose returns the camera centre to the
 * caller, and onDestroy stops the updates.
 */
package co.ixdevia.link.messages.Chat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.Utilities;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class SelectLocation extends AppCompatActivity implements OnMapReadyCallback,
        LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener {

    private static final String TAG = "SelectLocation";
    @BindView(R.id.showLocation_lyt)
    RelativeLayout showLocation_lyt;
    @BindView(R.id.selectLocation_lyt)
    RelativeLayout selectLocation_lyt;
    SupportMapFragment mapFragment;
    private GoogleMap mMap;
    private Location mlocation;
    LocationManager locationManager;

    /**
     * Shared by locationListenerGPS across its callbacks; once true, it stays true for the
     * activity's life.
     */
    boolean isLocationChanged = false;
    /**
     * Mode taken from the intent's type extra, read again by onMapReady to decide whether to place
     * a marker.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);

        // The type extra must be present, because equals on a null value throws. Values other than
        // the two modes leave both layouts as inflated.
        type = getIntent().getStringExtra("type");

        if (type.equals("selectLocation")) {
            showLocation_lyt.setVisibility(View.GONE);
            selectLocation_lyt.setVisibility(View.VISIBLE);
        } else if (type.equals("showLocation")) {
            showLocation_lyt.setVisibility(View.VISIBLE);
            selectLocation_lyt.setVisibility(View.GONE);
        }


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Without permission at this point, neither the map nor GPS updates start until
        // onRequestPermissionsResult sees a grant. A minTime and minDistance of 0 ask for every
        // fix the provider reports.
        if (Utilities.checkLocationPermission(SelectLocation.this)) {
            mapFragment.getMapAsync(this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGPS);
        }
        // The GPS check only shows a toast; the screen still opens with GPS off.
        if (!Utilities.checkGPSStatus(this)) {
            String message = getResources().getString(R.string.pleaseenablegps);
            Utilities.ShowToast(this, message);
        }

    }

    @Override
    public void onLocationChanged(Location location) {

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

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // location permission request
        if (requestCode != GrantePermissions.Location_PERMISSION_CODE) {
            return;
        }

        // Only grantResults[0] decides. The fine-location check then gates registering updates at
        // 1000 ms and 1 m, unlike the 0 and 0 that onCreate uses.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                mapFragment.getMapAsync(this);
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListenerGPS);
            }

        } else {
            // Permission was denied. Check it again.
            Utilities.checkLocationPermission(SelectLocation.this);
        }
    }


    /**
     * Animates the camera to latLng at zoom level 15. Until onMapReady sets mMap, the call throws
     * NullPointerException, which is caught and logged.
     */
    public void ZoomToPosition(LatLng latLng) {


        try {
            mMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(latLng, 15));

        } catch (NullPointerException e) {
            Log.e(TAG, "ZoomToPosition: " + e.getMessage().toString());
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LocationModel locationModel = UserLocation.RetriveUserData(this);
        // Starts at the last saved location, if one was saved, so the map has a centre even without
        // permission or a fix. moveCamera jumps there without animation.
        if (locationModel != null) {
            LatLng latLng = new LatLng(locationModel.getLat(), locationModel.getLan());
            mMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(latLng
                            , 15));
        }
        // Without either permission, the method stops here, so in show mode no marker is placed
        // and the camera stays at the saved location or the map's default.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Location permission has not been granted.
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationClickListener(this);

        // move the map's my-location button
        View mapView = (View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent();
        // The layout params must be RelativeLayout's for this cast to hold; the view comes from a
        // lookup under the map fragment's own view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapView.findViewById(Integer.parseInt("2")).getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        // Adding the rule with 0 and then TRUE leaves ALIGN_PARENT_TOP set, so the top margin
        // counts down from the parent's top. Example: a screen 2000 pixels high gives a top margin
        // of 1620, with a left margin of 180 and a right margin of 170.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.setMargins(180, screenHeight - 380, 170, 0);

        if (type.equals("showLocation")) {
            // Reads the point from the string extras lat and lan, which Double.parseDouble
            // requires to be present and numeric.
            mMap.addMarker(new MarkerOptions().position(new LatLng
                    (Double.parseDouble(getIntent().getStringExtra("lat")),
                            Double.parseDouble(getIntent().getStringExtra("lan")))));
            try {

                mMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng
                                        (Double.parseDouble(getIntent().getStringExtra("lat")),
                                                Double.parseDouble(getIntent().getStringExtra("lan")))
                                , 15));
            } catch (NullPointerException e) {

            }

        }
    }

    /**
     * Registered in onCreate or after a permission grant, and removed in onDestroy. This field,
     * not the activity, receives the GPS fixes.
     */
    LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location location) {
            // zoom to and save only the first fix
            if (!isLocationChanged) {
                isLocationChanged = true;

                double latitude = location.getLatitude();
                double longitude = location.getLongitude();


                LatLng latLng = new LatLng(latitude, longitude);
                ZoomToPosition(latLng);

                LocationModel userLocation = new LocationModel();
                userLocation.setLat(latitude);
                userLocation.setLan(longitude);
                // Saved so the next onMapReady can centre on this point before any new fix
                // arrives.
                UserLocation.SaveUserData(getApplicationContext(), userLocation);


            }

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
    };

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map's default action run, which moves the camera to the user's
        // location.
        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {

    }

    @OnClick({R.id.gobackbtn, R.id.gobackbtn2})
    public void goBack() {
        finish();
    }

    /**
     * Returns the point under the map centre as strings in "lat" and "lon". Until onMapReady has
     * run, mMap is null and a tap does nothing.
     */
    @OnClick(R.id.choose)
    public void choose() {
        if (mMap == null) {
            return;
        }
        Intent intent = new Intent();
        // The camera target is the point at the map centre. Concatenating with an empty string
        // turns each double into its Double.toString text.
        LatLng latLng = mMap.getCameraPosition().target;
        intent.putExtra("lat", latLng.latitude + "");
        intent.putExtra("lon", latLng.longitude + "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same listener object that was registered, so GPS callbacks stop after the
        // screen closes.
        locationManager.removeUpdates(locationListenerGPS);
    }
}
