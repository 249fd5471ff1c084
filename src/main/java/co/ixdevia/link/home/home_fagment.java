/*
 * Shows the main categories list for a client, or hands off to a delivery order screen. The view
 * model is taken from the activity scope in onCreate. onViewCreated then binds the views,
 * initialises the view model with a context, sets up a vertical layout manager and starts
 * observing the categories. Each emitted model does one of three things: it sends its id to the
 * Communicator, fills the list through RecyclerViewAdapter, or shows the empty-state view. The
 * Communicator is set only when the host builds the fragment through the one-argument constructor.
 */
package co.ixdevia.link.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.ixdevia.link.Data.Remote.Models.Home.Datum;
import co.ixdevia.link.Data.Remote.Models.Home.MainCategoriesModel;
import co.ixdevia.link.R;

import java.util.List;

public class home_fagment extends Fragment {

      @BindView(R.id.home_recyclerView)
      RecyclerView recyclerView;
      @BindView(R.id.prgressbar)
      ProgressBar progressBar ;
      @BindView(R.id.nodatatoshow)
      View nodatatoshow;

      /**
       * Scoped to the activity, so every fragment that asks the activity's provider for
       * HomeViewModel gets this same instance, and it outlives this fragment's view.
       */
      HomeViewModel homeViewModel ;

      private Unbinder unbinder;
      Context context ;

      Communicator communicator ;

      public  home_fagment( Communicator communicator){
       this.communicator=communicator;
      }

      /**
       * For the framework, which re-creates the shown fragment after a configuration change. The
       * host then replaces it with one made through the constructor above.
       */
      public  home_fagment(){
      }

      @Override
      public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requireActivity throws when the fragment is not attached; onCreate runs after
            // attach, so the activity is available here.
            homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeViewModel.class);

      }
      @Nullable
      @Override
      public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            // The inflater's context is kept for the layout manager and the adapter, which are
            // both built after this view exists.
            context = inflater.getContext();
            return inflater.inflate(R.layout.fragment_home, container, false);
      }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before setup_RecyclerView and getMainCategories because both use the
        // bound fields. The Unbinder is kept so onDestroyView can clear them.
        unbinder=ButterKnife.bind(this,view);

        homeViewModel.init(getContext());
        setup_RecyclerView();
        getMainCategories();
    }
    @Override
      public void onDestroyView() {
            super.onDestroyView();
            // Clears the bound views at the end of the view's lifetime; a fresh binding is made on
            // the next onViewCreated.
            unbinder.unbind();
      }

      public void getMainCategories(){
               // Observing with the view lifecycle owner ties delivery to this view, so updates
               // stop once the view is destroyed.
               homeViewModel.getAllMainCategories().observe(getViewLifecycleOwner(), new Observer<MainCategoriesModel>() {
                   @Override
                   public void onChanged(MainCategoriesModel model) {
                         // The checks run in order, and a non-empty id wins over any data.
                         // Example: an id of "7" with a populated list still switches to the
                         // delivery order screen with "7". An empty id with two entries fills the
                         // list, and a null id with null data shows the empty view.
                         if(model.getId()!=null&&!model.getId().equals("")){
                             communicator.loadDeliveryOrderFragment(model.getId());
                         }else if(model.getData()!=null&&!model.getData().isEmpty()){
                             setData(model.getData());
                         }else{
                             // Only the spinner is hidden and the empty-state view shown; the list
                             // view is left as it is.
                             progressBar.setVisibility(View.GONE);
                             nodatatoshow.setVisibility(View.VISIBLE);
                         }

                   }
               });
      }
      public void setup_RecyclerView(){
              // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's
              // contents change.
              recyclerView.setHasFixedSize(true);
              LinearLayoutManager manager=new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
              recyclerView.setLayoutManager(manager);
      }
      public void setData(List<Datum> list){

            // A new adapter is built for each emission, so each list replaces the previous one
            // wholesale rather than updating it.
            RecyclerViewAdapter adapter=new RecyclerViewAdapter(context,list);
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

      }

      /**
       * Implemented by the host; it receives the id when a categories model carries a non-empty
       * one.
       */
      public interface Communicator{
            void loadDeliveryOrderFragment(String id);
      }
}
