/*
 * Stores one LocationModel as a JSON string under a single key in a private SharedPreferences
 * file, with static save, load and remove helpers. Each write uses commit, so it finishes
 * synchronously before the method returns.
 */
package co.ixdevia.link.Data.Local.LocationCached;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class UserLocation {
    public static final String MY_PREFS_NAME="LocationCached";
    public static  final String Model_Key="UserLocation";

    public static void SaveUserData(Context context, LocationModel location) {
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = new Gson().toJson(location);
        editor.putString(Model_Key, json);
        editor.commit();
    }


    public static LocationModel RetriveUserData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
        String json = preferences.getString(Model_Key, null);
        // With nothing stored, json is null and Gson returns null, so callers must handle a
        // missing location.
        return new Gson().fromJson(json, LocationModel.class);
    }

    public static boolean RemoveUserData(Context context){
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(Model_Key);
        editor.commit();
        // Always reports true, whatever commit returned.
        return true;
    }
}
