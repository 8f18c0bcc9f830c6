/*
 * Creating it initialises the UMGameAgent analytics agent with the given activity.
 */
package com.jalnedex;

import com.umeng.analytics.game.UMGameAgent;

public class PlatformSDK {

    public PlatformSDK(AppActivity activity) {
        UMGameAgent.init(activity);
    }
}
