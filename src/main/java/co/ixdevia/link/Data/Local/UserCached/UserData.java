/*
 * Keeps the user's Data object as JSON under one key in a private SharedPreferences file, using
 * the same pattern as the location cache but with a separate file name. Saving serialises the
 * object with Gson and commits synchronously, and removing deletes only that key.
 */
package co.ixdevia.link.Data.Local.UserCached;

import android.content.Context;
import android.content.SharedPreferences;

import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;

import com.google.gson.Gson;

public class UserData {
    public static final String MY_PREFS_NAME="MyPrefsFile";
    public static  final String Model_Key="UserData";

    public static void SaveUserData(Context context, Data user) {
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String json = new Gson().toJson(user);
        editor.putString(Model_Key, json);
        editor.commit();
    }


    public static Data RetriveUserData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
        String json = preferences.getString(Model_Key, null);
        // Callers get null until SaveUserData has run, and again after RemoveUserData, because
        // Gson maps a null string to null.
        return new Gson().fromJson(json, Data.class);
    }

    public static boolean RemoveUserData(Context context){
        SharedPreferences preferences = context.getSharedPreferences(MY_PREFS_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(Model_Key);
        editor.commit();
        return true;
    }
}
