// Stand-in for the GDT ad SDK's banner: an empty view whose load answers by the device's connection.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /**
     * Ignores seconds, unlike the GDT banner, which refreshes its ad at that interval.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.forConnection(getContext());
        if (error == null) {
            listener.onADReceiv();
        } else {
            listener.onNoAD(error);
        }
    }

    public void destroy() {
        Log.i("GDT", "banner destroyed");
    }
}
