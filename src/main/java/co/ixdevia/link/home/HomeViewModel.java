/*
 * Exposes main-category data for a home screen through LiveData taken from the HomeRepository
 * singleton on the first init call. Later init calls return at once and keep the same LiveData.
 * getAllMainCategories returns null until init has run.
 */
package co.ixdevia.link.home;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.ixdevia.link.Data.Remote.Models.Home.MainCategoriesModel;

public class HomeViewModel extends ViewModel {


    private HomeRepository homeRepository;
    private MutableLiveData<MainCategoriesModel> mAllMainCategories;

    public void init(Context context) {
        if (homeRepository != null) {
            return;
        }
        homeRepository = HomeRepository.getInstance();
        mAllMainCategories = homeRepository.getMutableLiveData(context);


    }

    public LiveData<MainCategoriesModel> getAllMainCategories() {
        return mAllMainCategories;
    }



}
