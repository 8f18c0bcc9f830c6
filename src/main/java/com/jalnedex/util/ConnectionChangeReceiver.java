/*
 * Broadcast receiver that only writes log lines under the tag GAME: one for each connectivity
 * change and one for each screen on or off event. Any other action is ignored.
 */
package com.jalnedex.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // A null active network counts as disconnected, so being offline logs "network
            // connected:false" instead of throwing.
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            Log.i("GAME", "network connected:" + (info != null && info.isConnected()));
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Log.i("GAME", "screen on");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Log.i("GAME", "screen off");
        }
    }
}
