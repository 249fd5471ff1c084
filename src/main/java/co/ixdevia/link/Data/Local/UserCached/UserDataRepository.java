/*
 * Shares one MutableLiveData of the cached user across callers through a lazily created instance,
 * and keeps it in step with UserData storage. Loads push the stored value, saves write first and
 * then publish, and removals delete first and then publish null.
 */
package co.ixdevia.link.Data.Local.UserCached;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;

public class UserDataRepository {
    private static UserDataRepository ourInstance;

    public static UserDataRepository getInstance() {
        if(ourInstance == null){
            ourInstance = new UserDataRepository();
        }
        return ourInstance;
    }

    private MutableLiveData<Data> mutableLiveData;

    public UserDataRepository(){
        mutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<Data> getMutableLiveData(Context context){
        Data user = UserData.RetriveUserData(context);
        // setValue must run on the main thread. Each call reloads from storage and notifies
        // observers again.
        mutableLiveData.setValue(user);
        return mutableLiveData;
    }

    public void SaveUserData(Context ctx, Data user){
        UserData.SaveUserData(ctx,user);
        mutableLiveData.setValue(user);
    }

    public void RemoveUserData(Context ctx){
        UserData.RemoveUserData(ctx);
        mutableLiveData.setValue(null);
    }




}
