package co.ixdevia.link.Service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus.ChangeRepresentativeStatus;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.utilities.Utilities;

import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs while the representative is active: settings_fagment starts it when the server reports
 * status "1" and stops it otherwise. Each GPS fix is cached locally and sent to the server over
 * the socket and over REST, as orders_fagment does on the orders screen.
 */
public class MyLocationService extends Service {

    private static final String TAG = "MyLocationService";
    LocationManager locationManager;

    /**
     * A service cannot ask for the permission, so without fine location or a signed-in user
     * nothing is requested. Starting it again replaces the same listener's registration.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (UserData.RetriveUserData(this) != null && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    2000,
                    2,
                    locationListenerGPS);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListenerGPS);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The signed-in user is read on every fix; once it is gone (logged out) the service stops.
     */
    LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Data data = UserData.RetriveUserData(MyLocationService.this);
            if (data == null) {
                stopSelf();
                return;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Log.e(TAG, "onLocationChanged: " + latitude + "," + longitude);

            LocationModel locationModel = new LocationModel();
            locationModel.setLat(latitude);
            locationModel.setLan(longitude);
            UserLocation.SaveUserData(MyLocationService.this, locationModel);

            updateUserLocation(data, latitude + "", longitude + "");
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
     * The socket emit goes out first, with the same payload as orders_fagment; the REST reply is
     * not needed here.
     */
    public void updateUserLocation(Data data, String lat, String lon) {
        Socket socket = Utilities.getSocketConnectSocketIo(data.getId());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driver_id", data.getId());
            jsonObject.put("lat", lat);
            jsonObject.put("lon", lon);
            jsonObject.put("area", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socket.emit("update driver location", jsonObject);

        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<ChangeRepresentativeStatus> call = getDataService.updateUserLocation("updateUserLocation",
                data.getAuthenticationCode(), data.getId(), lat, lon);
        call.enqueue(new Callback<ChangeRepresentativeStatus>() {
            @Override
            public void onResponse(Call<ChangeRepresentativeStatus> call, Response<ChangeRepresentativeStatus> response) {
            }

            @Override
            public void onFailure(Call<ChangeRepresentativeStatus> call, Throwable t) {
            }
        });
    }
}
