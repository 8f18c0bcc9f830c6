// Stand-in for the GDT ad SDK's interstitial: its load answers by the device's connection, show() logs.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private final Activity activity;
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.forConnection(activity);
        if (error == null) {
            listener.onADReceive();
        } else {
            listener.onNoAD(error);
        }
    }

    public void show() {
        Log.i("GDT", "interstitial shown");
    }
}
