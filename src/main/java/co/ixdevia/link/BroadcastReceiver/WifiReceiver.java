/*
 * Forwards a connectivity state to a callback. For a broadcast whose action is "connectivity", it
 * reads the boolean extra of the same name and reports true or false to the Communicator given at
 * construction.
 */
package co.ixdevia.link.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WifiReceiver extends BroadcastReceiver {

    Communicator communicator;

    public interface Communicator{
        void result(boolean connected);

    }

    public WifiReceiver(Communicator communicator){
        this.communicator=communicator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getAction().equals("connectivity")){
            // A missing extra counts as disconnected.
            if(intent.getBooleanExtra("connectivity",false)){
                Log.e("WifiReceiver","true");
                communicator.result(true);
            }else{
                Log.e("WifiReceiver","lost");
                communicator.result(false);
            }
        }
    }
}
