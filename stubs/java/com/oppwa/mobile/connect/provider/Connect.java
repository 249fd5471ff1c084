// Stand-in for the OPPWA mobile payment SDK's Connect (not served by any registry here).
// Only the provider mode the app passes to CheckoutSettings.
package com.oppwa.mobile.connect.provider;

public class Connect {

    public enum ProviderMode {
        TEST
    }
}
