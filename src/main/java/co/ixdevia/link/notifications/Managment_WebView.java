/*
 * Shows the HTML details of one management notification in a WebView. onCreate inflates the
 * layout, binds the views and loads the cached signed-in user. It then passes the "id" intent
 * extra to getNotificationDetails, which requests the details through Retrofit with the user's
 * authentication code and id. On an HTTP 200 reply, handleWebView hides the progress bar and
 * renders the returned HTML. Any other status or a network failure only shows an error toast and
 * leaves the progress bar visible. The back button finishes the activity.
 */
package co.ixdevia.link.notifications;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Notifications.ManagmentNotificationModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Managment_WebView extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Cached signed-in user, read in onCreate before the request so getNotificationDetails can
     * send its credentials.
     */
    Data userdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_managment__web_view);
        // Binding must come after setContentView so the ids exist in the inflated layout.
        ButterKnife.bind(this);
        userdata=UserData.RetriveUserData(this);
        // The id is the order id that RecyclerViewAdapter puts in the extra when a "management"
        // notification is tapped.
        getNotificationDetails(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.backbtn)
    public void backbtn(){
        finish();
    }


    public void getNotificationDetails(String id) {
        GetDataService getDataService= RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // enqueue runs the request off the calling thread, and Retrofit on Android delivers the
        // callback on the main thread, so views can be updated there.
        getDataService.getManageNotificationDetails(userdata.getAuthenticationCode(),id,userdata.getId()).enqueue(new Callback<ManagmentNotificationModel>() {
            @Override
            public void onResponse(Call<ManagmentNotificationModel> call, Response<ManagmentNotificationModel> response) {
                // Only an exact 200 counts as success; other 2xx codes still take the toast
                // branch.
                if (response.code()==200){
                    handleWebView(response.body().getData());
                }else{
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources()
                            .getString(R.string.errorhappenpleasetryagain));
                }
            }
            @Override
            public void onFailure(Call<ManagmentNotificationModel> call, Throwable t) {
                Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources()
                        .getString(R.string.errorhappenpleasetryagain));
            }
        });
    }

    public void handleWebView(co.ixdevia.link.Data.Remote.Models.Notifications.Data data) {
        progressbar.setVisibility(View.GONE);
        // Empty base and history URLs; the details string is rendered directly as UTF-8 text/html.
        webview.loadDataWithBaseURL("",data.getDetails(),"text/html","UTF-8","");
    }
}
