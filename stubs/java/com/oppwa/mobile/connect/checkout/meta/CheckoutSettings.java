// Stand-in for the OPPWA mobile payment SDK's CheckoutSettings (not served by any registry here).
// The intent it makes opens the stand-in CheckoutActivity, which answers unpaid.
package com.oppwa.mobile.connect.checkout.meta;

import android.content.Context;
import android.content.Intent;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.provider.Connect;

import java.util.Set;

public class CheckoutSettings {

    private final String checkoutId;

    // The brands and the provider mode choose nothing here: no provider is reached.
    public CheckoutSettings(String checkoutId, Set<String> paymentBrands, Connect.ProviderMode providerMode) {
        this.checkoutId = checkoutId;
    }

    // No shopper is redirected anywhere, so the URL is not kept.
    public CheckoutSettings setShopperResultUrl(String shopperResultUrl) {
        return this;
    }

    public Intent createCheckoutActivityIntent(Context context) {
        return new Intent(context, CheckoutActivity.class)
                .putExtra(CheckoutActivity.EXTRA_CHECKOUT_ID, checkoutId);
    }
}
