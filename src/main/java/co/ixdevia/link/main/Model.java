/*
 * Holds screen state as LiveData: a Boolean tab selection that exists from construction, and a
 * Fragment holder that exists only after init_fragment runs.
 */
package co.ixdevia.link.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class Model extends ViewModel {

    private MutableLiveData<Boolean> selected_tabe =new MutableLiveData<>();

    private MutableLiveData<Fragment> fragment;

    public MutableLiveData<Boolean> getSelected_tabe() {
        return selected_tabe;
    }

    public void setSelected_tabe(Boolean selected ) {
        this.selected_tabe.setValue(selected);
    }

    public void init_fragment(){
        // Must run before setFragment or getFragment, which see a null field until then; each call
        // replaces the holder, so observers of the old one stop receiving values.
        fragment= new MutableLiveData<>();
    }

    public MutableLiveData<Fragment> getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment.setValue(fragment);
    }

}
