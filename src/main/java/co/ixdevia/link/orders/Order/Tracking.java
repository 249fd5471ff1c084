/*
 * Shows a driver's live position on a map for one order, and lets the user return the map centre
 * as a picked point. onCreate reads driver_id and user_id from the intent, joins the socket, sends
 * a trackdriver request and listens on a per-user event and a per-driver event. Each message is
 * moved to the UI thread, parsed, and drawn as the only marker after the map is cleared. A GPS
 * listener saves the first fix through UserLocation, and onMapReady starts the camera there. Map
 * work waits for mMap, and onDestroy ends the GPS updates and removes both socket listeners.
 */
package co.ixdevia.link.orders.Order;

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

import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Map.Map;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.Utilities;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Tracking extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener, LocationListener {
    /**
     * Null until onMapReady. addData skips messages while it is null, choose returns early, and
     * ZoomToPosition catches the resulting NullPointerException.
     */
    private GoogleMap mMap;
    private static final String TAG = "SelectLocation";
    SupportMapFragment mapFragment;
    private Location mlocation;
    /**
     * Both come from the intent in onCreate and also form the socket event names, so they must not
     * change before onDestroy removes the listeners.
     */
    private String user_id, driver_id;

    LocationManager locationManager;
    /**
     * Set by the first GPS fix and never cleared, so only one fix per activity is saved through
     * UserLocation.
     */
    boolean isLocationChanged = false;
    Socket m_Socket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);

        // A missing extra gives null, which is still sent in the trackdriver request and turns
        // into the text "null" inside the event names.
        driver_id = getIntent().getStringExtra("driver_id");
        user_id = getIntent().getStringExtra("user_id");

        // Runs before the permission check, so the socket listeners exist even while location
        // permission is still pending.
        setup_socketio();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Without permission, neither the map nor the GPS updates start here; only
        // onRequestPermissionsResult starts them later.
        if (Utilities.checkLocationPermission(Tracking.this)) {
            mapFragment.getMapAsync(this);
            // A minimum time and distance of 0 ask for every fix, though locationListenerGPS uses
            // only the first.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGPS);
        }
        // GPS being off only shows a toast. Tracking still starts, and the driver marker does not
        // depend on this device's GPS.
        if (!Utilities.checkGPSStatus(this)) {
            Utilities.ShowToast(this, getResources().getString(R.string.pleaseenablegps));
        }

    }

    //setup socket io
    public void setup_socketio() {

        m_Socket = Utilities.getSocketConnectSocketIo(user_id);

        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            object.put("driver_id", driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        m_Socket.emit("trackdriver", object);
        //add listeners for the owner's order and driver updates
        m_Socket.on("ownerorder" + user_id, driverLocationListener);
        // Both event names feed the same listener, so a message on either one moves the marker.
        // For a driver_id of 42 the second event is "driver42".
        m_Socket.on("driver" + driver_id, driverLocationListener);
    }




    /**
     * Socket callbacks arrive off the UI thread, but GoogleMap must be changed on the UI thread.
     * Each message is therefore handed over with runOnUiThread before addData touches the map.
     */
    private Emitter.Listener driverLocationListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            Tracking.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("run", args[0].toString());
                    addData(args);
                }
            });
        }
    };

    /**
     * The first argument must be JSON text that Gson maps to DriverTrackingModel, with lat and lon
     * as numeric strings. For "24.71" and "46.67", both the marker and the camera go to 24.71,
     * 46.67. Messages that come before the map is ready are dropped, not queued.
     */
    public void addData(Object... args) {

        // the map may not be ready yet
        if (args != null && args.length > 0 && mMap != null) {
            DriverTrackingModel data = new Gson().fromJson(args[0].toString(), DriverTrackingModel.class);
            Log.e(TAG, "addData: " + data.getLat() + "," + data.getLon());

            // Clearing first keeps only the newest position on the map. It also removes any other
            // marker or shape drawn on it.
            mMap.clear();
            // A non-numeric lat or lon makes parseDouble throw NumberFormatException, and a null
            // one a NullPointerException, which leaves the map cleared with no marker.
            ZoomToPosition(new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLon())));
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLon()))).icon(
                            BitmapDescriptorFactory.fromBitmap(Map.getBitmapFromVectorDrawable(this,
                                    R.drawable.resizeimagetracking))));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only the location request code is handled; any other code does nothing.
        switch (requestCode) {
            case GrantePermissions.Location_PERMISSION_CODE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    // Checked again because requestLocationUpdates needs the fine location
                    // permission to be held at the moment it is called.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mapFragment.getMapAsync(this);
                        // Unlike onCreate, this path limits updates to at most one per second and
                        // one per metre. Since only the first fix is saved, the limits change
                        // little.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListenerGPS);
                    }
                } else {
                    // On denial, checkLocationPermission runs again, so what the user sees next
                    // depends on that method.
                    Utilities.checkLocationPermission(Tracking.this);
                }
                break;

        }
    }

    @OnClick({R.id.gobackbtn, R.id.gobackbtn2})
    public void goBack() {
        finish();
    }

    /**
     * Ends the GPS updates and this screen's socket listeners. The socket is shared with the rest
     * of the app, so only these listeners are removed from it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(locationListenerGPS);
        // The event names are rebuilt from the same fields that setup_socketio used, so they match
        // the registered ones.
        m_Socket.off("ownerorder" + user_id, driverLocationListener);
        m_Socket.off("driver" + driver_id, driverLocationListener);
    }


    /**
     * Returns the camera centre, not the driver marker, as string extras "lat" and "lon"; before
     * the map is ready there is no centre and nothing happens.
     */
    @OnClick(R.id.choose)
    public void choose() {
        if (mMap == null) {
            return;
        }
        Intent i = new Intent();
        LatLng latLng = mMap.getCameraPosition().target;
        // Coordinates are sent as text, for example "24.7136", so the caller has to parse them
        // back.
        i.putExtra("lat", "" + latLng.latitude);
        i.putExtra("lon", "" + latLng.longitude);
        setResult(RESULT_OK, i);
        finish();
    }


    /**
     * setMyLocationEnabled needs location permission. That holds here because getMapAsync is
     * called only after a permission check passes.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LocationModel locationModel = UserLocation.RetriveUserData(Tracking.this);
        // The camera starts at zoom 15 on the point UserLocation returns, which is the point
        // locationListenerGPS saves.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationModel.getLat(), locationModel.getLan()), 15));
        mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationClickListener(this);
        // The view is found through the ids 1 and 2 inside the map fragment's view tree. Its
        // layout params are then cast to RelativeLayout.LayoutParams, which throws
        // ClassCastException if its parent is not a RelativeLayout.
        View locationButton = ((View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int _screenHeight = displayMetrics.heightPixels;
        int _screenWidth = displayMetrics.widthPixels;
        // Clearing ALIGN_PARENT_TOP and then setting it leaves just that rule, set to TRUE.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // Margins are raw pixels: 180 from the left, and the screen height minus 380 from the top.
        // On a screen 1920 pixels high, the view sits 1540 pixels down.
        rlp.setMargins(180, _screenHeight - 380, 0, 0);
    }


    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map run its default action for the button, which moves the
        // camera to the device location.
        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {

    }

    /**
     * In this file only addData calls it, and addData already checks mMap. The catch turns a null
     * map into a log line instead of a crash.
     */
    public void ZoomToPosition(LatLng latLng) {
        try {

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } catch (NullPointerException e) {
            Log.e(TAG, "ZoomToPosition: " + e.getMessage().toString());
        }
    }


    /**
     * The activity itself is never passed to requestLocationUpdates. Fixes go to
     * locationListenerGPS, so these callbacks stay empty.
     */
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

    /**
     * Saves only the first fix's latitude and longitude through UserLocation. Later fixes keep
     * arriving until onDestroy removes the listener, but they are ignored.
     */
    LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location location) {
            if (!isLocationChanged) {
                isLocationChanged = true;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                LocationModel locationModel = new LocationModel();
                locationModel.setLat(latitude);
                locationModel.setLan(longitude);
                UserLocation.SaveUserData(getApplicationContext(), locationModel);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };
}
