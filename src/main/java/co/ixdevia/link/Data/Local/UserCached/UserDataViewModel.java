/*
 * Exposes the shared user LiveData to UI code and forwards save and remove calls to the
 * repository, using the context passed to init. init must run before the other methods. A repeat
 * init only replaces the stored context and does not reload the user.
 */
package co.ixdevia.link.Data.Local.UserCached;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;

public class UserDataViewModel extends ViewModel {
    UserDataRepository userDataRepository;
    MutableLiveData<Data> mutableLiveData;
    Context context;


    public void init(Context ctx){
        context = ctx;
        if(userDataRepository!=null){
            Log.e("init", "!=null ");
            return;
        }
        Log.e("init", "=null ");

        userDataRepository = UserDataRepository.getInstance();
        mutableLiveData = userDataRepository.getMutableLiveData(ctx);

    }

    public LiveData<Data> getUserData(){
        // This stays null until init has been called.
        return mutableLiveData;
    }

    public void saveUserData(Data user){
        userDataRepository.SaveUserData(context,user);
    }

    public void removeUserData(){
        userDataRepository.RemoveUserData(context);
    }
}
