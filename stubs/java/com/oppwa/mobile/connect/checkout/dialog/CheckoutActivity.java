// Stand-in for the OPPWA mobile payment SDK's checkout screen (not served by any registry here).
// Billing stand-in: it answers unpaid. It never makes a transaction; it finishes at once with the
// SDK's error result (102) and a PaymentError, the path the app's onActivityResult handles.
// Needs <activity android:name="com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity"/>
// in the app manifest.
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oppwa.mobile.connect.exception.PaymentError;

public class CheckoutActivity extends Activity {

    public static final String EXTRA_CHECKOUT_ID = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_ID";
    static final int RESULT_ERROR = 102;
    static final String EXTRA_ERROR = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentError error = new PaymentError("Checkout " + getIntent().getStringExtra(EXTRA_CHECKOUT_ID)
                + ": no payment provider on this host, nothing was paid");
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
        finish();
    }
}
