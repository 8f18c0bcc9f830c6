/*
 * Handler whose messages always run on the app's main thread.
 */
package com.jalnedex;

import android.os.Handler;
import android.os.Looper;

public class AppHandler extends Handler {

    public AppHandler(AppActivity activity) {
        super(Looper.getMainLooper());
    }
}
