// Stand-in for the OPPWA mobile payment SDK's PaymentButtonFragment (not served by any registry
// here). A framework fragment (the app finds it through getFragmentManager()) that shows a plain
// button labelled with the payment brand; the app sets the button's click listener itself.
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class PaymentButtonFragment extends Fragment {

    private Button paymentButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return button();
    }

    public void setPaymentBrand(String paymentBrand) {
        button().setText(paymentBrand);
    }

    public View getPaymentButton() {
        return button();
    }

    private Button button() {
        if (paymentButton == null) {
            paymentButton = new Button(getActivity());
        }
        return paymentButton;
    }
}
