/*
 * Robolectric tests that drive AppActivity through its lifecycle and check the views it builds,
 * the log lines the ad and analytics classes write, and whether the connectivity receiver is
 * registered. Helpers find views by their position in the content frame: child 0 holds the GL
 * view, child 1 is the banner container and child 2 is the splash root. Going offline means
 * clearing the shadow ConnectivityManager's active network.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.BannerView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Immersive-sticky full-screen flags expected on the GL view; the tests compare the whole
     * mask, so one extra or missing flag fails them.
     */
    private static final int FULL_SCREEN = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Each test gets a fresh controller; setup() runs create, start, postCreate, resume and
     * visible in that order.
     */
    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);

    private ViewGroup content() {
        return controller.get().findViewById(android.R.id.content);
    }

    private Cocos2dxGLSurfaceView glView() {
        // Depends on layout order: the first child of content is the frame that
        // Cocos2dxActivity.onCreate adds, and that frame's first child is the view from
        // onCreateView().
        return (Cocos2dxGLSurfaceView) ((ViewGroup) content().getChildAt(0)).getChildAt(0);
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due, so queued callbacks finish before a
        // check; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    private void goOffline() {
        // With no active network, AdError.forConnection returns code 501 and
        // ConnectionChangeReceiver logs connected:false.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private boolean receiverRegistered() {
        return shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void startsTheGame() {
        controller.setup();
        // Reads GLSurfaceView's private chooser by reflection; in the order of names, [5, 6, 5, 0,
        // 16, 8] means RGB 565, no alpha, 16-bit depth and 8-bit stencil.
        Object chooser = ReflectionHelpers.getField(glView(), "mEGLConfigChooser");
        int[] sizes = new int[6];
        String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        for (int i = 0; i < 6; i++) {
            sizes[i] = ReflectionHelpers.getField(chooser, names[i]);
        }
        assertEquals("[5, 6, 5, 0, 16, 8]", java.util.Arrays.toString(sizes));
        FrameLayout bannerContainer = (FrameLayout) content().getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity);
        assertTrue(bannerContainer.getChildAt(0) instanceof BannerView);
        assertEquals(1, ((ViewGroup) content().getChildAt(2)).getChildCount());
        // UMGameAgent.init logs the package name, so this shows analytics was set up with this
        // activity's context.
        assertTrue(logged("UMGameAgent", "init " + controller.get().getPackageName()));
        assertTrue(receiverRegistered());
    }

    @Test
    public void hidesSystemUiAtCreateStartAndResume() {
        controller.create();
        assertEquals(FULL_SCREEN, glView().getSystemUiVisibility());
        // Clearing the flags before start and before resume proves that each of those callbacks
        // sets them again, rather than keeping the value from onCreate.
        glView().setSystemUiVisibility(0);
        controller.start();
        assertEquals(FULL_SCREEN, glView().getSystemUiVisibility());
        glView().setSystemUiVisibility(0);
        controller.resume();
        assertEquals(FULL_SCREEN, glView().getSystemUiVisibility());
    }

    @Test
    public void reportsResumeAndPauseToAnalytics() {
        controller.setup();
        assertTrue(logged("UMGameAgent", "onResume"));
        // setup() never pauses, so no onPause may be logged until pause() is called.
        assertFalse(logged("UMGameAgent", "onPause"));
        controller.pause();
        assertTrue(logged("UMGameAgent", "onPause"));
    }

    @Test
    public void swallowsBackKeyOnly() {
        AppActivity activity = controller.setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Both the press and the release of back are dispatched, because default back handling
        // acts on the release; the activity must still not be finishing.
        assertFalse(activity.isFinishing());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void reactsToNetworkAndScreenChanges() {
        AppActivity activity = controller.setup().get();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(logged("GAME", "network connected:true"));
        // The first broadcast saw the default connected network; after this, every connectivity
        // broadcast should log false.
        goOffline();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertTrue(logged("GAME", "network connected:false"));
        assertTrue(logged("GAME", "screen on"));
        assertTrue(logged("GAME", "screen off"));
    }

    @Test
    public void showsAndClosesBanner() {
        controller.setup();
        View bannerContainer = content().getChildAt(1);
        AdManager.closeBannerStatic();
        idle();
        // Closing must hide the container with INVISIBLE, not GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
        AdManager.showBannerStatic();
        idle();
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        assertTrue(logged("AD_DEMO", "ONBannerReceive"));
        goOffline();
        AdManager.showBannerStatic();
        idle();
        assertTrue(logged("AD_DEMO", "BannerNoADCode=501"));
    }

    @Test
    public void showsInterstitialWhenReceived() {
        controller.setup();
        AdManager.showInsertStatic();
        idle();
        assertTrue(logged("GDT", "interstitial shown"));
        goOffline();
        AdManager.showInsertStatic();
        idle();
        assertTrue(logged("AD_DEMO", "LoadInterstitialAd Fail, error code: 501, error msg: no network connection"));
    }

    @Test
    public void showsSplashUntilDismissed() {
        controller.setup();
        ViewGroup splashRootLayout = (ViewGroup) content().getChildAt(2);
        ViewGroup splashContainer = (ViewGroup) splashRootLayout.getChildAt(0);
        AdManager.showSplashStatic();
        idle();
        assertEquals(1, splashContainer.getChildCount());
        // Advances the clock three seconds so SplashAD's 3000 ms delayed task removes the
        // placeholder and reports dismissal, which must hide the root.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, splashContainer.getChildCount());
        assertEquals(View.GONE, splashRootLayout.getVisibility());
        goOffline();
        AdManager.showSplashStatic();
        idle();
        // Offline, SplashAD reports onNoAD before adding any view, and the root must stay GONE.
        assertEquals(View.GONE, splashRootLayout.getVisibility());
        assertTrue(logged("AD_DEMO", "SplashNoADCode=501"));
    }

    @Test
    public void releasesBannerAndReceiverOnDestroy() {
        // Full teardown in lifecycle order; destroy must release the banner, which logs "banner
        // destroyed", and unregister the receiver.
        controller.setup().pause().stop().destroy();
        assertTrue(logged("GDT", "banner destroyed"));
        assertFalse(receiverRegistered());
    }
}
