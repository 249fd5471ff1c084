/*
 * Runs a card checkout flow behind a payment button. A tap on the button fetches a checkout id
 * from the remote service over Retrofit. A successful reply starts the payment provider's checkout
 * activity in test mode. That activity's outcome comes back through onActivityResult, which
 * branches on the result code.
 */
package co.ixdevia.link.Map;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Payment.RequestIDModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;

import com.oppwa.mobile.connect.checkout.dialog.PaymentButtonFragment;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.Transaction;

import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends AppCompatActivity {
    /**
     * Set in onCreate after the layout is inflated; it is not touched before then.
     */
    PaymentButtonFragment paymentButtonFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Found through the framework fragment manager by id inside activity_payment, so
        // setContentView must run first.
        paymentButtonFragment = (PaymentButtonFragment) getFragmentManager().findFragmentById(R.id.payment_button_fragment);
        // PAYPAL is the brand shown on the button itself; the brands offered in checkout are
        // chosen separately in configureTheCheckoutSettings.
        paymentButtonFragment.setPaymentBrand("PAYPAL");
        // Overrides the button's click so a press fetches a checkout id first, instead of starting
        // payment directly.
        paymentButtonFragment.getPaymentButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckId();
            }
        });

    }

    /**
     * Runs asynchronously. Only an HTTP 200 whose data is non-null goes on to checkout; every
     * other response is silently dropped, and a failure shows an error toast.
     */
    public void getCheckId() {
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<RequestIDModel> call = service.getCheckID("API_TOKEN_PLACEHOLDER", "391", "55", "97");
        // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
        // thread, so showing toasts and starting activities there works.
        call.enqueue(new Callback<RequestIDModel>() {
            @Override
            public void onResponse(Call<RequestIDModel> call, Response<RequestIDModel> response) {
                if (response.code() == 200) {
                    if (response.body().getData() != null) {
                        // The id in the response body becomes the checkout id handed to the
                        // provider.
                        configureTheCheckoutSettings(response.body().getData().getId());
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestIDModel> call, Throwable t) {
                Toast.makeText(PaymentActivity.this, getResources().getString(R.string.errorhappenpleasetryagain), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void configureTheCheckoutSettings(final String checkoutId) {
        // LinkedHashSet keeps insertion order, so checkout lists VISA, MASTER, DIRECTDEBIT_SEPA in
        // that order and ignores duplicates.
        Set<String> paymentBrands = new LinkedHashSet<String>();
        paymentBrands.add("VISA");
        paymentBrands.add("MASTER");
        paymentBrands.add("DIRECTDEBIT_SEPA");
        // TEST mode points the provider at its test environment.
        CheckoutSettings checkoutSettings = new CheckoutSettings(checkoutId, paymentBrands, Connect.ProviderMode.TEST);
        // Set URI scheme for your application
        checkoutSettings.setShopperResultUrl("companyname://result");
        Intent intent = checkoutSettings.createCheckoutActivityIntent(this);
        // Request code 242 is not checked later, because onActivityResult branches only on
        // resultCode.
        startActivityForResult(intent, 242);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code other than 100, 101 or 102 matches no case, and the result is ignored.
        switch (resultCode) {
            case 100:
                /* transaction completed */
                Log.e("RESULT_OK", "-----------------------");
                Toast.makeText(this, "Welcom", Toast.LENGTH_LONG).show();

                // The completed transaction and its resource path come back as intent extras under
                // the provider's checkout-result keys.
                Transaction transaction = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");


                String resourcePath = data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH");

                transaction.getTransactionType();

                break;

            case 101:

                // shopper canceled the checkout process
                Log.e("RESULT_CANCELED", "-----------------------");

                break;

            case 102:

                Log.e("RESULT_ERROR", "-----------------------");

                /* error occurred */
                PaymentError error = (PaymentError) data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
                Log.e("RESULT_ERROR", error.getErrorMessage());


                break;

        }

    }
}
