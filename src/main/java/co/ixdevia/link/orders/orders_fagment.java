/*
 * Shows the signed-in user's orders in one RecyclerView and picks the flow from the user type in
 * the cached user data. For a representative, it also starts GPS updates. Each fix is cached
 * locally, pushed over Socket.IO and posted to the server, and a true reply reloads the suggested
 * orders, so the list can refresh as the representative moves. Other users get their own order
 * list from a single request. Both flows share the swipe-refresh spinner and the info panel, and
 * onDestroyView removes the GPS listener.
 */
package co.ixdevia.link.orders;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.AllUserOrder;
import co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.Datum;
import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeSuggestedOrder.RepresentativeSuggestedOrderModel;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus.ChangeRepresentativeStatus;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import com.github.nkzawa.socketio.client.Socket;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class orders_fagment extends Fragment {



    @BindView(R.id.recyclerview_orders)
    RecyclerView recyclerview_orders ;

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * The cached signed-in user, read in onViewCreated. Its type picks the flow, and its
     * authentication code and id go into every request.
     */
    Data data;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orders , container , false);
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }
    /**
     * Kept from onViewCreated and used by the network callbacks for toasts and strings.
     */
    Context context ;
    String lang;
    @BindView(R.id.info_text)
    TextView info_text ;
    @BindView(R.id.infolayout)
    LinearLayout infolayout ;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of the views below.
        ButterKnife.bind(this, view);

        context = getContext();

        data = UserData.RetriveUserData(getContext());
        lang = Utilities.getLang(getContext());

        SwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.colorPrimaryDark));
        // The spinner starts here. It is turned off only in the two setup methods and when the
        // representative info panel or the no-orders message is shown.
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);

        // Only the exact type string representative takes the GPS and suggested-orders path. Every
        // other type loads the user's own orders.
        if (data.getUserType().equals("representative")) {

            handleRepresentative();
            getRepresentativeOrders();

        } else {

            getAllUserOrders();

        }



    }
    /**
     * Pulling down repeats the branch onViewCreated takes, so a representative also asks for GPS
     * updates again.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);



            if (data.getUserType().equals("representative")) {

                handleRepresentative();
                getRepresentativeOrders();

            } else {

                getAllUserOrders();

            }


        }
    };


    /**
     * Lets other code reload a representative's orders. A NullPointerException from the spinner,
     * as when the views are not bound yet, is ignored, so the location request and the fetch still
     * run.
     */
    public void refreshRepresentativeOrders(){

        try {

            SwipeRefreshLayout.setRefreshing(true);

        }catch ( NullPointerException e ){

        }

        handleRepresentative();
        getRepresentativeOrders();

    }


    /**
     * Asks for GPS fixes at least 2000 ms and 2 m apart, and only when the permission check
     * passes. Any exception, including one from a missing context, is swallowed and leaves no
     * updates registered.
     */
    public  void  handleRepresentative(){

        try {

             locationManager = (LocationManager) getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            if ( Utilities.checkLocationPermission(getActivity())) {

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        2000,
                        2,
                        locationListenerGPS);


                Utilities.isLocationEnabled(getContext(),locationManager);

            }



        }catch (Exception e){

        }


    }

    /**
     * Set in handleRepresentative and used by onDestroyView to remove the listener. It stays null
     * if handleRepresentative never ran.
     */
    LocationManager locationManager ;

    /**
     * The GPS updates asked for by handleRepresentative end with the view they refresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListenerGPS);
        }
    }

    /**
     * Each GPS fix is cached locally, then sent on by updateUserLocation.
     */
    LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String msg = latitude + "," + longitude;

            Log.e("Constraints", "onLocationChanged: " + msg);

            LocationModel locationModel = new LocationModel();
            locationModel.setLat(latitude);
            locationModel.setLan(longitude);


            // A NullPointerException while saving is ignored, so the upload below still runs.
            try {
                UserLocation.SaveUserData(getContext(), locationModel);


            } catch (NullPointerException e) {

            }

            // Coordinates are sent as decimal strings, so a latitude of 30.5 becomes "30.5".
            updateUserLocation(getActivity(),data.getAuthenticationCode(),data.getId(),latitude+"",longitude+"");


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
     * Loads the user's own orders only when the network check passes. With no connection, nothing
     * is requested and the spinner started earlier keeps turning.
     */
    public void  getAllUserOrders(){


        if ( Utilities.checkNetworkConnection(getActivity())) {

            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

            Call<AllUserOrder> call = getDataService.getAllUserOrders("getAllUserOrders",
                    data.getAuthenticationCode() , data.getId() );

            call.enqueue(new Callback<AllUserOrder>() {
                @Override
                public void onResponse(Call<AllUserOrder> call, Response<AllUserOrder> response) {

                    // Any non-200 code only shows a toast and leaves the spinner and the current
                    // list as they are.
                    if ( response.code() == 200 ) {

                        // A null or empty list stops the spinner and shows the no-orders message
                        // in place of the list.
                        if ( response.body().getData() != null && !response.body().getData().isEmpty()) {
                            setupUserRecyclerView(response.body().getData());
                        } else {
                            SwipeRefreshLayout.setRefreshing(false);
                            recyclerview_orders.setVisibility(View.GONE);
                            info_text.setText(R.string.orders_no_orders);
                            infolayout.setVisibility(View.VISIBLE);
                        }

                    }else {

                        // The context stored in onViewCreated: the user may have left the screen.
                        Utilities.ShowToast(context,context.getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<AllUserOrder> call, Throwable t) {

                    Utilities.ShowToast(context,context.getString(R.string.errorhappenpleasetryagain));

                }
            });
        }




    }

    /**
     * this is to setup the socketio
     */
    public  void  setup_socketio(String lat , String lon){

        // Emits the driver's id and coordinates on the update driver location event, over the
        // socket that Utilities returns for this user id. A JSONException only prints, and the
        // emit still goes out with the keys put so far.
        Socket socket = Utilities.getSocketConnectSocketIo( data.getId());


        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("driver_id" ,data.getId() );
            jsonObject.put("lat" ,lat );
            jsonObject.put("lon" ,lon );
            jsonObject.put("area" ,""  );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        socket.emit("update driver location", jsonObject);


    }


    /**
     * Sends each fix twice, first over Socket.IO and then by HTTP. When the HTTP reply is 200 and
     * its data is true, the suggested orders are fetched again, so the list can reload on every
     * fix. An HTTP failure is ignored.
     */
    public  void  updateUserLocation(Context context , String code , String userid, String lat , String lon ){
        // this is for our socket
        setup_socketio(lat,lon);

            GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

            Call<ChangeRepresentativeStatus> call = getDataService.updateUserLocation("updateUserLocation", code, userid, lat, lon);
            call.enqueue(new Callback<ChangeRepresentativeStatus>() {
                @Override
                public void onResponse(Call<ChangeRepresentativeStatus> call, Response<ChangeRepresentativeStatus> response) {

                        if ( response.code() == 200 ) {
                            boolean res = response.body().getData();

                            if ( res) {
                                // get the representative orders
                                getRepresentativeOrders();
                            }
                        }
                }

                @Override
                public void onFailure(Call<ChangeRepresentativeStatus> call, Throwable t) {
                }
            });


    }

    /**
     * Replaces any earlier adapter with a new one over the given list, sets a new vertical layout
     * manager, then shows the list and stops the spinner.
     */
    public  void setupUserRecyclerView(List<Datum> list ){

        recyclerview_orders.setHasFixedSize(true);
        //use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext() , RecyclerView.VERTICAL , false);
        recyclerview_orders.setLayoutManager(layoutManager);
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(getContext() , list , lang);
        recyclerview_orders.setAdapter(recyclerViewAdapter);

        recyclerview_orders.setVisibility(View.VISIBLE);
        // Hides the no-orders message left over from an earlier empty reply.
        infolayout.setVisibility(View.GONE);
        SwipeRefreshLayout.setRefreshing(false);

    }


    public  void setupRepresentativeRecyclerView(List<co.ixdevia.link.Data.Remote.Models.Order.RepresentativeSuggestedOrder.Datum> list ){

        recyclerview_orders.setHasFixedSize(true);
        //use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext() , RecyclerView.VERTICAL , false);
        recyclerview_orders.setLayoutManager(layoutManager);
        RepresentativeRecyclerViewAdapter recyclerViewAdapter = new RepresentativeRecyclerViewAdapter(getContext() , list , lang);
        recyclerview_orders.setAdapter(recyclerViewAdapter);

        recyclerview_orders.setVisibility(View.VISIBLE);
        infolayout.setVisibility(View.GONE);
        SwipeRefreshLayout.setRefreshing(false);

    }


    /**
     * Asks for the representative's suggested orders without the connectivity check that
     * getAllUserOrders makes. The reply's mode chooses between showing the list and showing a
     * message.
     */
    public  void  getRepresentativeOrders(){

        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        Call<RepresentativeSuggestedOrderModel> call = getDataService.getSuggestedOrdersforRepresentative("getUserSuggestsOrders",
                data.getAuthenticationCode(),data.getId());
        call.enqueue(new Callback<RepresentativeSuggestedOrderModel>() {
            @Override
            public void onResponse(Call<RepresentativeSuggestedOrderModel> call, Response<RepresentativeSuggestedOrderModel> response) {

                if (response.code() == 200) {


                    if (  response.body().getMode()==5) {

                        // mode 5 means this response the data
                        setupRepresentativeRecyclerView(response.body().getData());


                    } else {

                        // check this mode for the error info
                        int mode = response.body().getMode();

                        // Modes 1 to 4 each set their own message. Any other mode leaves info_text
                        // with its earlier text, but the panel below is still shown.
                        switch (mode) {

                            case 1 : info_text.setText(context.getResources().getString(R.string.representativemode1slogan));

                                break ;
                            case 2 :
                                info_text.setText(context.getResources().getString(R.string.representativemode2slogan));

                                break ;
                            case 3 :
                                info_text.setText(context.getResources().getString(R.string.representativemode3slogan));

                                break ;

                            case 4 :

                                info_text.setText(context.getResources().getString(R.string.representativemode4slogan));

                                break ;

                        }

                        // show the message for the representative
                            SwipeRefreshLayout.setRefreshing(false);
                        recyclerview_orders.setVisibility(View.GONE);
                        infolayout.setVisibility(View.VISIBLE);

                    }
                } else {

                    // A non-200 code only shows a toast, so the spinner is not stopped here.
                    Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
                }


            }

            @Override
            public void onFailure(Call<RepresentativeSuggestedOrderModel> call, Throwable t) {
                Utilities.ShowToast(context, context.getResources().getString(R.string.errorhappenpleasetryagain));
            }
        });

    }

    /**
     * Callback for reporting that the location permission was granted.
     */
    interface RepresentativeCommunicator {
        /**
         * notify the fragment that the user grant the location permission
         */
        void locationPermissionGranted();
    }

}
