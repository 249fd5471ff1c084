/*
 * Loads the signed-in user's offered and accepted orders and shows them in tabs. onCreate reads
 * the cached user, then getOrders sends one Retrofit request with that user's authentication code
 * and id. A 200 reply with data goes to handleUi, which builds the pager and hides the progress
 * bar; every other outcome shows a toast. Choosing an order comes back through
 * RecyclerViewAdapter.Communicator as goToOrder, which opens the order details screen.
 */
package co.ixdevia.link.orders.RepresentativeOrders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel.RepresentativeOrdersOfferedAndAcceptModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.orders.RecyclerViewAdapter;
import co.ixdevia.link.utilities.Utilities;

import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepresentativeOrdersActivity extends AppCompatActivity implements RecyclerViewAdapter.Communicator {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Read once in onCreate. getOrders takes the authentication code and id from it, so it must be
     * set before getOrders runs.
     */
    Data userDataModel;
    @BindView(R.id.prgressbar)
    ProgressBar prgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_representative_orders);
        ButterKnife.bind(this);
        userDataModel = UserData.RetriveUserData(this);
        // Called once per onCreate with no retry, so a failed load leaves the progress bar showing
        // until the screen is opened again.
        getOrders();

    }

    @OnClick(R.id.backbtn)
    public void goToBack(){
        finish();

    }

    public void getOrders() {
        // check if a valid internet connection available to retrieve the orders
        if (Utilities.checkNetworkConnection(this)) {
            GetDataService service =
                    RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The reply comes through this callback, which Retrofit runs on the main thread on
            // Android, so handleUi can change views directly.
            service.getRepresentativeOrdersOfferedAndAcc("getRepresentativeOrdersOfferedAndAcc", userDataModel.getAuthenticationCode(), userDataModel.getId()).enqueue(new Callback<RepresentativeOrdersOfferedAndAcceptModel>() {
                @Override
                public void onResponse(Call<RepresentativeOrdersOfferedAndAcceptModel> call, Response<RepresentativeOrdersOfferedAndAcceptModel> response) {
                    // Only 200 counts as success. Any other code, including other 2xx codes, shows
                    // the generic error toast.
                    if (response.code() == 200) {
                        // A 200 reply with null data is handled as an error, and the body's errors
                        // text is shown exactly as received.
                        if (response.body().getData() != null) {
                            handleUi(response.body());
                        } else {
                            // handle error
                            Utilities.ShowToast(RepresentativeOrdersActivity.this.getBaseContext(), response.body().getErrors());
                        }
                    } else {
                        // handle error
                        Utilities.ShowToast(RepresentativeOrdersActivity.this.getBaseContext(), RepresentativeOrdersActivity.this.getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<RepresentativeOrdersOfferedAndAcceptModel> call, Throwable t) {
                    // Covers calls that got no usable response at all, such as network or
                    // conversion failures.
                    Utilities.ShowToast(RepresentativeOrdersActivity.this.getBaseContext(), RepresentativeOrdersActivity.this.getString(R.string.errorhappenpleasetryagain));
                }
            });
        }

    }

    public void handleUi(RepresentativeOrdersOfferedAndAcceptModel body) {
        // The whole reply is handed to TabsPagerAdapter, which builds the tab pages from it.
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(this, getSupportFragmentManager(),body);
        viewPager.setAdapter(tabsPagerAdapter);
        // Called after setAdapter so that the tabs are built from the adapter's pages.
        tabs.setupWithViewPager(viewPager);
        // This is the only place where the progress bar is hidden and the pager shown.
        prgressbar.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void goToOrder(String id) {
        Intent intent = new Intent(RepresentativeOrdersActivity.this , OrderDetailes1.class);
        // The id is whatever the adapter passed to goToOrder.
        intent.putExtra("id" , id);
        intent.putExtra("comefromsettings" , "comefromsettings");
        startActivity(intent);
    }
}
