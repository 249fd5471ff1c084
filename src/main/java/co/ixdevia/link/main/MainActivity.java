/*
 * Hosts the bottom-navigation screen for both client and representative users and routes them to
 * other screens. onCreate first reads the cached user to set the static UserType. It then starts
 * the Firebase token upload and the permission check, and picks the first fragment through the
 * Model view model, whose observed LiveData swaps each fragment into fragment_container. The
 * fragment field mirrors the last fragment set, so tab taps, permission results and activity
 * results can be compared with it or forwarded to it. The adapter and fragment callback interfaces
 * open the detail, order and page screens with intents.
 */
package co.ixdevia.link.main;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixdevia.link.Authintication.LoginActivity1;
import co.ixdevia.link.BroadcastReceiver.AlarmReceive;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Local.UserCached.UserDataViewModel;
import co.ixdevia.link.Data.Remote.Models.AllPages.PageModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.ChangeOrderStatusModel.ChangeOrderStatusModel;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.RepresentativeCarsModel;
import co.ixdevia.link.Data.Remote.Models.RepresentativeIicense.RepresentativeLicense;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.Map.Map;
import co.ixdevia.link.R;
import co.ixdevia.link.home.DeliveryOrder_fragment;
import co.ixdevia.link.home.RecyclerViewAdapter;
import co.ixdevia.link.home.home_fagment;
import co.ixdevia.link.messages.messages_fagment;
import co.ixdevia.link.notifications.notifications_fagment;
import co.ixdevia.link.orders.Delivery.DeliveryOrder;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.orders.orders_fagment;
import co.ixdevia.link.representative.addingCar;
import co.ixdevia.link.settings.AllPagesDetails.AllPagesDatails;
import co.ixdevia.link.settings.AllPagesRecyclerViewAdapter;
import co.ixdevia.link.settings.settings_fagment;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.Utilities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity  implements
        home_fagment.Communicator,

        RecyclerViewAdapter.Communication ,
        co.ixdevia.link.orders.RecyclerViewAdapter.Communicator ,
        co.ixdevia.link.notifications.RecyclerViewAdapter.Communicator ,
        AllPagesRecyclerViewAdapter.AllPageCommunicator {

      /**
       * Request code for the add-car screen, which opens when a representative has no cars.
       */
      private static final int addingCar_code = 5  ;
      private static final int profileimage_code = 4;
      @BindView(R.id.bottom_navigation)
      BottomNavigationView bottomNavigationView ;

      /**
       * Static, so it is shared across instances of this activity and readable from other classes.
       */
      public  static UserDataViewModel userDataViewModel ;
      Data user ;
      Model model ;
      /**
       * Set by getUserData to "representative" or "client" and read by onCreate and
       * onNavigationItemSelected. Being static, it keeps its last value across activity instances.
       */
      public static String UserType;
      private static final String TAG = "MainActivity";
      /**
       * Static: once loadDeliveryOrderFragment stores an id, later home taps and later instances
       * of this activity in the same process open DeliveryOrder_fragment with it instead of
       * home_fagment.
       */
      static String deliveryCarTypeId  ;
      /**
       * The activity's own Communicator, used inside the anonymous tab listener, where this would
       * refer to the listener.
       */
      home_fagment.Communicator communicator=this;

      /**
       * The fragment most recently handed to model.setFragment. instanceof checks against it avoid
       * re-creating the current tab and route results to it.
       */
      public Fragment fragment ;
      Intent intent ;
      Context context ;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);
            context=this;
            intent = getIntent();
            // getUserData must run first: it sets user and UserType, which the token upload, the
            // permission check and the fragment choice below all read.
            getUserData();
            getAccessToken();
            getUserPermission();
            // The Model comes from this activity's ViewModelProvider, so it survives configuration
            // changes along with the fragment it holds.
            model = ViewModelProviders.of(this).get(Model.class);

            // init_fragment is called only when getFragment returns null, so a model kept across
            // re-creation is not initialised again.
            if(model.getFragment()==null){
                  model.init_fragment();
            }

            // A representative starts on orders, and checkRepresentativeCars may then send them to
            // the add-car screen.
            if(UserType.equals("representative")){
                  model.setFragment(new orders_fagment());
                  checkRepresentativeCars();
            }else{
                  new home_fagment(this);
            }

            // Each fragment the model emits replaces the container's content. LiveData also
            // delivers its held value when the activity starts, so the current fragment is shown
            // again after re-creation.
            model.getFragment().observe(this, new Observer<Fragment>() {
                  @Override
                  public void onChanged(Fragment fragment) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,fragment).commit();
                  }
            });

            // Selects the tab and the first fragment for the user type, then registers the tab
            // listener.
            onNavigationItemSelected();
      }

      public void getUserData(){
          // RetriveUserData reads the locally cached signed-in user; the log lines and comparisons
          // below call methods on it, so it must not be null.
          user = UserData.RetriveUserData(this);
            Log.e(TAG, "getUserData: "+user.getId() );
            Log.e(TAG, "getUserData: userType"+user.getUserType() );

            // A user type other than these two leaves UserType as it was.
            if(user.getUserType().equals("representative")){
                  UserType = "representative";
            }
            else if(UserData.RetriveUserData(this).getUserType().equals("client"))
            {
                  UserType = "client";
            }

      }

      public void onNavigationItemSelected(){

            if(UserType.equals("representative")){
                  Log.e("user","representative: ");
                  // Representatives lose the home tab, and orders is selected instead.
                  // setSelectedItemId runs before the listener below is registered, so it does not
                  // trigger that listener.
                  bottomNavigationView.getMenu().removeItem(R.id.home);
                  bottomNavigationView.setSelectedItemId(R.id.orders);
                  fragment = new orders_fagment();
                  model.setFragment(fragment);
            } else if(UserType.equals("client")){
                  Log.e("user","client ");
                  bottomNavigationView.setSelectedItemId(R.id.home);
                  // A stored delivery car type id makes the client's home tab open
                  // DeliveryOrder_fragment instead of the categories list.
                  if(deliveryCarTypeId!=null)
                  {
                        fragment = new DeliveryOrder_fragment(deliveryCarTypeId);
                        model.setFragment(fragment);
                  }else{

                        fragment = new home_fagment(this);
                        model.setFragment(fragment);
                  }
            }


            bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                  @Override
                  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Each case creates a new fragment only when the current one is of another
                        // type, so reselecting the shown tab keeps it. Example: tapping messages
                        // while messages_fagment is shown changes nothing, while tapping orders
                        // then replaces it.
                        switch (item.getItemId()){
                              case R.id.home :
                               if(deliveryCarTypeId!=null){
                                    if(!(fragment instanceof DeliveryOrder_fragment)){
                                          fragment = new DeliveryOrder_fragment(deliveryCarTypeId);
                                          model.setFragment(fragment);
                                    }
                               }else{
                                if(!(fragment instanceof home_fagment)){
                                    fragment = new home_fagment(communicator);
                                    model.setFragment(fragment);
                                }

                               }

                             break;
                              case R.id.messages :
                                    if(!(fragment instanceof messages_fagment)){
                                          fragment = new messages_fagment();
                                          model.setFragment(fragment);
                                    }
                             break;
                              case R.id.orders :

                                    if(!(fragment instanceof orders_fagment)){
                                          fragment = new orders_fagment();
                                          model.setFragment(fragment);
                                    }
                             break;
                              case R.id.setting :
                                    if(!(fragment instanceof settings_fagment)){
                                          fragment = new settings_fagment();
                                          model.setFragment(fragment);
                                    }
                             break;
                              case R.id.notifications :
                                    if(!(fragment instanceof notifications_fagment)){
                                          fragment = new notifications_fagment();
                                          model.setFragment(fragment);
                                    }
                             break;
                        }
                        // Returning true shows the tapped item as selected, including for ids that
                        // match no case.
                        return true;
                  }
            });
      }

    public void checkRepresentativeCars(){
        Log.e(TAG, "checkRepresentativeCars:---------------------");
        // Without a connection no request is made, and the representative stays on orders.
        if(Utilities.checkNetworkConnection(context)){
            RetrofitClientInstance
                    .getRetrofitInstance().create(GetDataService.class)
                    .getRepresentativeCars("getMyCars",
                    user.getId(), Utilities.getLang(context)).enqueue(new Callback<RepresentativeCarsModel>() {
                @Override
                public void onResponse(Call<RepresentativeCarsModel> call, Response<RepresentativeCarsModel> response) {
                    if(response.code()==200){

                        // A 200 response with null or empty data means the representative has no
                        // car. The add-car screen opens with a nocars extra and this activity
                        // finishes.
                        if(response.body().getData()==null||response.body().getData().isEmpty()){
                            Intent intent = new Intent(context , addingCar.class);
                            intent.putExtra("nocars","");
                            startActivityForResult(intent , addingCar_code);
                            finish();
                            return;
                        }

                    } else{
                        // Any other status code only shows a generic error toast, and the orders
                        // screen stays.
                        Utilities.ShowToast(context,context.getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<RepresentativeCarsModel> call, Throwable t) {
                    Utilities.ShowToast(context,context.getString(R.string.errorhappenpleasetryagain));
                }
            });

        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

          switch (requestCode) {

              // A location grant is checked again with checkSelfPermission and, for a
              // representative on the orders tab, passed to orders_fagment. A denial or a
              // cancelled request asks again through Utilities.checkLocationPermission.
              case GrantePermissions.Location_PERMISSION_CODE: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED){

                        if(user.getUserType().equals("representative")){

                            if(fragment instanceof orders_fagment){
                                ((orders_fagment) fragment).handleRepresentative();
                            }
                        }

                    }

                } else {
                	
                    Utilities.checkLocationPermission(this);
                }
                return;
            }

            // Code 12 is the delivery-order screen's request: a grant is handed on to it.
            case 12 : {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only a DeliveryOrder_fragment that is currently shown receives the forwarded
                    // grant; a denial for this code does nothing here.
                    if(fragment instanceof DeliveryOrder_fragment){
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);

                    }else{
                        Log.e(TAG, "else12PERMISSION_GRANTEDonRequestPermissionsResult: -----------------" );

                    }

                }
                return;
            }
          }
    }

    @Override
    public void openOrderScreen(String orderType ,String carId) {
        // orderType is compared exactly: "dlivery" opens DeliveryOrder with the car id, and
        // "transport" opens Map with type transport and the car id. Any other value opens nothing.
        if(orderType.equals("dlivery")){
            Intent intent = new Intent(this , DeliveryOrder.class);
            intent.putExtra("car_id",carId);
            startActivity(intent);
        }else if(orderType.equals("transport")){
            Intent intent = new Intent(this , Map.class);
            intent.putExtra("type","transport");
            intent.putExtra("car_id",carId);
            startActivity(intent);
        }

    }

    @Override
    public void goToOrder(String id) {
        Intent intent = new Intent(this , OrderDetailes1.class);
        intent.putExtra("id" , id);
        startActivity(intent);
    }

    /**
     * Schedules an AlarmReceive broadcast every 30 seconds (30 * 1000 ms), starting now and waking
     * the device. The PendingIntent matches on the same intent and request code 0, so calling this
     * again replaces the alarm rather than adding a second one.
     */
    public void handleService(){
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0 , new Intent(this, AlarmReceive.class), 0);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 30 * 1000, pendingIntent);
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ----------------------------");
        // A result carrying a data Uri is passed to settings_fagment when that tab is shown,
        // whatever the request code.
        if(resultCode == RESULT_OK && data != null && data.getData() != null){
            if(fragment instanceof settings_fagment){
                ((settings_fagment)fragment).sendUri(data.getData());
            }
        }


        // Whatever the result code, orders_fagment refreshes the representative's orders after any
        // activity returns a result.
        if(fragment instanceof orders_fagment){
            Log.e(TAG, "orders_fagment: -----------------------");
            ((orders_fagment)fragment).refreshRepresentativeOrders();
        }
    }

    public void getAccessToken(){
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed token fetch is only logged, and no upload is attempted.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        updateDeviceToken(token);
                    }
                });
    }

    public void updateDeviceToken(String token){
        // Sends the token together with the user's authentication code, user id and the android
        // platform tag. The response body is not read, and only a network failure shows a toast.
        if(Utilities.checkNetworkConnection(context)){
            RetrofitClientInstance
                    .getRetrofitInstance().create(GetDataService.class)
                    .updateDeviceToken("setDeviceToken",
                            user.getAuthenticationCode(),user.getId(),token,"android").
                     enqueue(new Callback<ChangeOrderStatusModel>() {
                         @Override
                         public void onResponse(Call<ChangeOrderStatusModel> call, Response<ChangeOrderStatusModel> response) {
                          response.code();
                         }

                         @Override
                         public void onFailure(Call<ChangeOrderStatusModel> call, Throwable t) {
                             Utilities.ShowToast(context,context.getString(R.string.errorhappenpleasetryagain));

                         }
                     });


        }

    }

    @Override
    public void sendOrderId(String id ,String notifyId) {
        Intent intent = new Intent(this , OrderDetailes1.class);
        intent.putExtra("comefromsettings","comefromsettings");
        intent.putExtra("id" , id);
        startActivity(intent);
        // The read-status update is sent only when a network connection is present; the details
        // screen opens either way.
        updateNotifyStatusRead(notifyId);
    }


    public void updateNotifyStatusRead(String id){
        if(Utilities.checkNetworkConnection(context)){
            RetrofitClientInstance
                    .getRetrofitInstance().create(GetDataService.class)
                    .updateNotifyStatusRead("updateNotifyStatusRead",
                            user.getAuthenticationCode(),user.getId(),id).
                            enqueue(new Callback<ChangeOrderStatusModel>() {
                                @Override
                                public void onResponse(Call<ChangeOrderStatusModel> call, Response<ChangeOrderStatusModel> response) {
                                    response.code();
                                }

                                @Override
                                public void onFailure(Call<ChangeOrderStatusModel> call, Throwable t) {
                                    Utilities.ShowToast(context,context.getString(R.string.errorhappenpleasetryagain));
                                }
                            });


        }
    }

    @Override
    public void gotoDetails(PageModel pageModel) {
        // PageModel travels in the intent extras, so it must be Serializable or Parcelable.
        Intent intent = new Intent(this , AllPagesDatails.class);
        intent.putExtra("pageModel" , pageModel);
        startActivity(intent);
    }

    @Override
    public void loadDeliveryOrderFragment(String id) {
        // Called from home_fagment when the categories model carries an id; the screen itself is
        // swapped through the model's observer.
        MainActivity.deliveryCarTypeId=id;
        fragment = new DeliveryOrder_fragment(id);
        model.setFragment(fragment);
    }



    public void getUserPermission(){
          // Runs on every onCreate while a connection is present. A 200 response whose data is "0"
          // clears the cached user, opens LoginActivity1 and finishes this activity; other values
          // and status codes leave the session as it is.
          if(Utilities.checkNetworkConnection(context)){
             RetrofitClientInstance
                        .getRetrofitInstance().create(GetDataService.class)
                        .getUserPermission( user.getAuthenticationCode(),user.getId()).
                        enqueue(new Callback<RepresentativeLicense>() {
                            @Override
                            public void onResponse(Call<RepresentativeLicense> call, Response<RepresentativeLicense> response) {
                                if(response.code()==200){

                                    // "0" means the user is no longer permitted
                                    if(response.body().getData().equals("0")){
                                        UserData.RemoveUserData(MainActivity.this);
                                        startActivity(new Intent(MainActivity.this , LoginActivity1.class));
                                        finish();
                                    }


                             }
                            }

                            @Override
                            public void onFailure(Call<RepresentativeLicense> call, Throwable t) {
                                // A network failure only shows a toast and keeps the user signed
                                // in.
                                Utilities.ShowToast(context,context.getString(R.string.errorhappenpleasetryagain));
                            }
                        });
            }
    }
}
