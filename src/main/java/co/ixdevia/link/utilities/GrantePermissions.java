/*
 * Checks one runtime permission per method: read storage, camera or fine location. If it is
 * missing, the method starts the system request and returns false. Each request carries its own
 * request code, so the Activity's permission-result callback can tell which request it answers.
 * Below API 23 permissions are granted at install time, so each method returns true without
 * checking.
 */
package co.ixdevia.link.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class GrantePermissions {
    /**
     * Request codes are passed to requestPermissions and come back in the Activity's result
     * callback. They must stay distinct so the callback can match a result to its request.
     */
    public static final int READ_EXTERNAL_STORAGE_PERMISSION_CODE = 1;
    public static final int Location_PERMISSION_CODE = 2;
    public static final int CAMERA_PERMISSION_CODE = 3;

    /**
     * Returns true only when read storage is already granted. Otherwise it fires the request and
     * returns false at once, so the caller must wait for the result callback before reading
     * storage.
     */
    public static boolean isReadStoragePermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Constraints", "Permission is granted1");
                return true;
            }
            Log.v("Constraints", "Permission is revoked1");
            // The cast needs an Activity here; any other Context type throws ClassCastException on
            // this path.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_PERMISSION_CODE);
            return false;
        } else {
            Log.v("Constraints", "Permission is granted1");
            return true;
        }
    }

    /**
     * Same flow as the storage check, for the camera, with CAMERA_PERMISSION_CODE.
     */
    public static boolean isCameraePermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Constraints", "Permission is granted1");
                return true;
            }
            Log.v("Constraints", "Permission is revoked1");
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
            return false;
        } else {
            Log.v("Constraints", "Permission is granted1");
            return true;
        }
    }

    /**
     * Same flow for fine location, with Location_PERMISSION_CODE, which
     * Utilities.checkLocationPermission also uses.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Constraints", "Permission is granted1");
                return true;
            }
            Log.v("Constraints", "Permission is revoked1");
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Location_PERMISSION_CODE);
            return false;
        } else {
            Log.v("Constraints", "Permission is granted1");
            return true;
        }
    }


}
