// Stand-in for the GDT ad SDK's splash: loads as it is created; when the device reports a connection,
// a plain placeholder shows in the container and is dismissed after three seconds.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        AdError error = AdError.forConnection(activity);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(255, 140, 0));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(ad);
            listener.onADDismissed();
        }, 3000);
    }
}
