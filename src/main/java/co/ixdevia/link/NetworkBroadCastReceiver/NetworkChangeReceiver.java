package co.ixdevia.link.NetworkBroadCastReceiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import co.ixdevia.link.BroadcastReceiver.WifiReceiver;
import co.ixdevia.link.utilities.Utilities;

/**
 * WifiReceiver for the system's connectivity broadcast: each CONNECTIVITY_ACTION is handed on as
 * WifiReceiver's "connectivity" action, with the current state as its extra, so the screen's
 * Communicator hears when the connection comes and goes.
 */
public class NetworkChangeReceiver extends WifiReceiver {

    public NetworkChangeReceiver(Communicator communicator) {
        super(communicator);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            super.onReceive(context, new Intent("connectivity")
                    .putExtra("connectivity", Utilities.checkNetworkConnection(context)));
        }
    }
}
