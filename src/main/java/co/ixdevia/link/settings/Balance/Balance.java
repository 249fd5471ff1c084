/*
 * Loads the signed-in user's money transactions once, when the screen is created. It shows the
 * total balance and either a list of the transactions or an info text when there are none. The
 * cached user from UserData supplies the authentication code and id for the getUserTransactions
 * request. Retrofit runs the callback on the main thread, where it hides the progress bar and
 * switches the bound views. A failed call, a status other than 200, or a 200 without data ends in
 * the same error toast.
 */
package co.ixdevia.link.settings.Balance;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.MoneyTransaction.MoneyTransactionModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's balance: the total and the list of money transactions from getUserTransactions.
 */
public class Balance extends AppCompatActivity {

    @BindView(R.id.total_txt)
    TextView total_txt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.info_txt)
    TextView info_txt;
    Data userdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        // Must be read before getMoneyTransactions runs, because the request takes its
        // authentication code and id from this object.
        userdata = UserData.RetriveUserData(this);
        getMoneyTransactions();
    }

    public void getMoneyTransactions() {
        // Without a connection nothing is requested and no message is shown; the progress bar
        // keeps whatever state the layout gave it.
        if (Utilities.checkNetworkConnection(this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.getMoneyTransactrion("getUserTransactions", userdata.getAuthenticationCode(), userdata.getId(),
                    Utilities.getLang(this)).enqueue(new Callback<MoneyTransactionModel>() {
                @Override
                public void onResponse(Call<MoneyTransactionModel> call, Response<MoneyTransactionModel> response) {
                    progressbar.setVisibility(View.GONE);
                    // A 200 whose data is null falls to the same error toast as any other status
                    // code.
                    if (response.code() == 200 && response.body().getData() != null) {
                        co.ixdevia.link.Data.Remote.Models.MoneyTransaction.Data data = response.body().getData();
                        // The total is shown as the server sends it, then a space, then the
                        // currency string; a total of 150 becomes "150 " followed by the
                        // saudiriyal text.
                        total_txt.setText(data.getTotalbalance() + " " + getString(R.string.saudiriyal));
                        // An empty list shows info_txt instead of the list.
                        if (data.getTransactions() == null || data.getTransactions().isEmpty()) {
                            info_txt.setVisibility(View.VISIBLE);
                        } else {
                            // The layout manager and adapter are attached, and the list made
                            // visible, only when there are transactions. That way just one of the
                            // list or info_txt is made visible.
                            recyclerView.setLayoutManager(new LinearLayoutManager(Balance.this, RecyclerView.VERTICAL, false));
                            recyclerView.setAdapter(new RecyclerViewAdapter(Balance.this, data.getTransactions()));
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<MoneyTransactionModel> call, Throwable t) {
                    // Connection and response-conversion failures land here and give the same
                    // toast as a bad status code.
                    progressbar.setVisibility(View.GONE);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * Bound to backbtn by Balance_ViewBinding.
     */
    @OnClick(R.id.backbtn)
    public void goback() {
        finish();
    }
}
