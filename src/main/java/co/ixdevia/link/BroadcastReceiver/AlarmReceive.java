package co.ixdevia.link.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ixdevia.link.Service.MyLocationService;

/**
 * Receives the repeating alarm that MainActivity.handleService schedules every 30 s: it keeps the
 * location service running (the service itself sends nothing without a signed-in user).
 */
public class AlarmReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, MyLocationService.class));
    }
}
