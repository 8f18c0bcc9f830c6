/*
 * Hosts the game's GL surface and, while it is created, wires in the app handler, the platform
 * SDK, the ad manager and a connectivity receiver. It keeps the screen immersive by reapplying
 * system UI flags when the view is created, on start and on resume. It forwards pause and resume
 * to the analytics agent and swallows the back key. The receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.jalnedex;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.umeng.analytics.game.UMGameAgent;
import com.jalnedex.util.ConnectionChangeReceiver;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate so static code can reach the running activity; it is never cleared.
     */
    public static AppActivity sharedInstance = null;

    private Cocos2dxGLSurfaceView glSurfaceView;

    private ConnectionChangeReceiver mNetworkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        sharedInstance = this;
        new AppHandler(this);
        new PlatformSDK(this);
        // Runs after super.onCreate and on the UI thread, so the ad layers stack above existing
        // content and the ad manager's handler is bound to this thread.
        AdManager.getInstance().initBannerAndInterstitial(this);
        registerConnectionChangeReceiver();
    }

    public Cocos2dxGLSurfaceView onCreateView() {

        glSurfaceView = new Cocos2dxGLSurfaceView(this);
        hideSystemUI();

        // Requests RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        System.out.println("onCreateViewEnd");
        return glSurfaceView;
    }

    private void hideSystemUI() {
        System.out.println("hideSystemUI");
        // 设置全屏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            glSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("GAME", "onDestroy");
        AdManager.getInstance().onDestroy();
        // Wrapped because unregisterReceiver throws IllegalArgumentException when the receiver is
        // not registered; the failure is only logged.
        try {
            unregisterConnectionChangeReceiver();
        }catch (Exception e){
            Log.e("GAME","onDestroy exception:"+e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
        Log.i("GAME", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied here because the system can clear these flags while the activity is out of the
        // foreground.
        hideSystemUI();
        UMGameAgent.onResume(this);
        Log.i("GAME", "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        hideSystemUI();
        Log.i("GAME", "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("GAME", "onStop");
    }

    @Override
    public void onRestart() {
        super.onRestart();

        Log.i("GAME", "onRestart");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("DDZ Activity", "key back");
            // Returning true consumes the back key, so it never finishes the activity; other keys
            // take the default path.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void registerConnectionChangeReceiver(){
        mNetworkStateReceiver = new ConnectionChangeReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver gets connectivity changes and screen on and off events.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mNetworkStateReceiver, filter);
    }

    private void unregisterConnectionChangeReceiver(){
        if(mNetworkStateReceiver != null) {
            unregisterReceiver(mNetworkStateReceiver);
            mNetworkStateReceiver.clearAbortBroadcast();
        }
    }
}
