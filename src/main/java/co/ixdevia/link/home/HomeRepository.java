/*
 * Holds one MutableLiveData behind a static instance and fills it from the getAllCars endpoint.
 * Callers receive the LiveData before any reply arrives. The reply comes later through Retrofit's
 * callback and replaces the value, while an error shows a toast and leaves the last value in
 * place.
 */
package co.ixdevia.link.home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Home.MainCategoriesModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    /**
     * Static, so the instance and its LiveData outlive any screen that asks for them.
     */
    private static HomeRepository ourInstance;

    /**
     * Lazily created on first call, so all callers share one LiveData.
     */
    public static HomeRepository getInstance() {
        if (ourInstance == null) {
            ourInstance = new HomeRepository();
        }
        return ourInstance;
    }

    private MutableLiveData<MainCategoriesModel> mutableLiveData;

    public HomeRepository() {
        mutableLiveData = new MutableLiveData<>();
    }

    /**
     * Each call asks the server for the vehicle types in the current language. Only a 200 reply
     * with a body is posted, so observers never receive null. Offline, nothing is requested.
     */
    public MutableLiveData<MainCategoriesModel> getMutableLiveData(Context context) {
        // The application context is used for the toasts because the reply may come after the
        // calling screen has closed, and it holds no reference to that screen.
        final Context appContext = context.getApplicationContext();
        if (Utilities.checkNetworkConnection(context)) {
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getMainCategories("getAllCars", Utilities.getLang(context))
                    .enqueue(new Callback<MainCategoriesModel>() {
                        @Override
                        public void onResponse(Call<MainCategoriesModel> call, Response<MainCategoriesModel> response) {
                            if (response.code() == 200 && response.body() != null) {
                                // setValue works here because Retrofit on Android runs enqueue
                                // callbacks on the main thread.
                                mutableLiveData.setValue(response.body());
                            } else {
                                Utilities.ShowToast(appContext, appContext.getString(R.string.errorhappenpleasetryagain));
                            }
                        }

                        @Override
                        public void onFailure(Call<MainCategoriesModel> call, Throwable t) {
                            Utilities.ShowToast(appContext, appContext.getString(R.string.errorhappenpleasetryagain));
                        }
                    });
        }
        // Returned at once, still holding the previous reply, or no value on the first call, until
        // the new reply arrives.
        return mutableLiveData;
    }
}
