/*
 * Shows banner, interstitial and splash ads from one shared instance, doing all view work through
 * a handler on the thread that initialized it. initBannerAndInterstitial must run first, on the UI
 * thread: it builds the banner container, the interstitial object and the splash layers, then
 * creates the handler. After that, the static show and close methods can be called from any
 * thread. Each one posts a message code, and AdHandler passes it to the matching instance method,
 * which works with the context stored at init.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class AdManager {

	public final static String TAG = "ADManager";
	/**
	 * Created lazily by getInstance and never reset, so every caller shares the views and ad
	 * objects built at init.
	 */
	private static AdManager		adsManager;
	/**
	 * Stays null until initBannerAndInterstitial runs, so calling any static show or close method
	 * before then throws a NullPointerException.
	 */
	private static Handler			handler		= null;
	private static boolean		isOutside	= false;
	/**
	 * These message codes are sent by the static methods and matched in AdHandler; they only need
	 * to differ from each other.
	 */
	private static final int		SHOW_BANNER	= 1009;

	private static final int		SHOW_INTERSTITIAL = 1010;

	private static final int		CLOSE_BANNER = 1011;

	private static final int		SHOW_SPLASH = 1012;

	private BannerView  banner;

	private InterstitialAD iad;
	private FrameLayout	bannerContainer;
	private RelativeLayout splashRootLayout;
	private RelativeLayout splashContainer;
	private Context	ctx;


	public static AdManager getInstance() {
		if (adsManager == null) {
			adsManager = new AdManager();
		}
		return adsManager;
	}

	/**
	 * Posts a message instead of calling directly, so the banner work runs on the handler's thread
	 * even when the caller is on another thread.
	 */
	public static void showBannerStatic() {
		Message message = new Message();
		message.what = SHOW_BANNER;
		handler.sendMessage(message);
	}

	public static void showSplashStatic() {
		Message message = new Message();
		message.what = SHOW_SPLASH;
		handler.sendMessage(message);
	}

	public static void showInsertStatic() {
		Message message = new Message();
		message.what = SHOW_INTERSTITIAL;
		handler.sendMessage(message);
	}

	public static void closeBannerStatic() {
		Message message = new Message();
		message.what = CLOSE_BANNER;
		handler.sendMessage(message);
	}


	/**
	 * Each container is added with addContentView in this order, so the splash root, added last,
	 * draws above the banner container. The handler is created here on the calling thread, and all
	 * later ad work runs on that thread.
	 */
	public void initBannerAndInterstitial(Context context) {
		ctx = context;
		initBannar(context);
		initInsert(context);
		initSplash(context);
		handler = new AdHandler();
	}

	private void initSplash(Context context){
		RelativeLayout.LayoutParams params = new  RelativeLayout.LayoutParams
				(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		splashRootLayout = new RelativeLayout(context);
		((Activity)context).addContentView(splashRootLayout,params);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// Anchors the splash container to the bottom centre of the full-screen splash root.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		splashContainer = new RelativeLayout(context);
		splashRootLayout.addView(splashContainer, params);
	}

	public void initBannar(Context context){
		FrameLayout.LayoutParams params = new  FrameLayout.LayoutParams
				(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM|Gravity.CENTER;
		bannerContainer = new FrameLayout(context);
		((Activity)context).addContentView(bannerContainer,params);
		banner = new BannerView((Activity)context, ADSize.BANNER, Common.PLATFORM_AD_ID, Common.BANNER_ID);
		banner.setRefresh(30);
		banner.setADListener(new AbstractBannerADListener() {

			@Override
			public void onNoAD(AdError error) {
				Log.i(
						"AD_DEMO",
						"BannerNoADCode=" + error.getErrorCode());
			}
			@Override
			public void onADReceiv() {
				Log.i(
						"AD_DEMO",
						"ONBannerReceive");
			}
		});
		// The banner stays in its container from init on; showBannar and closeBanner only toggle
		// the container's visibility and request loads.
		bannerContainer.addView(banner);
	}

	public void initInsert(Context context){
		iad = new InterstitialAD((Activity)context, Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID);
	}

	private class AdHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_BANNER:
				showBannar(ctx);
				break;
			case SHOW_INTERSTITIAL:
				showInsert(ctx);
				break;
			case CLOSE_BANNER:
				closeBanner();
				break;
			case SHOW_SPLASH:
				showSplash();
				break;
			}
		}
	}

	public void showSplash(){
		Log.d(TAG,"on show splash");
		// The root layer is shown before the request and hidden again in both onADDismissed and
		// onNoAD, so it does not keep covering the game after a splash ends or fails.
		splashRootLayout.setVisibility(View.VISIBLE);
		new SplashAD((Activity)ctx, splashContainer, Common.PLATFORM_AD_ID, Common.SPLASH_ID, new SplashADListener() {

			@Override
			public void onADPresent() {
				Log.i("AD_DEMO", "SplashADPresent");
			}

			@Override
			public void onADDismissed() {
				Log.i("AD_DEMO", "SplashADDismissed");
				splashRootLayout.setVisibility(View.GONE);
			}

			@Override
			public void onNoAD(AdError error) {
				Log.i("AD_DEMO", "SplashNoADCode=" + error.getErrorCode());
				splashRootLayout.setVisibility(View.GONE);
			}
		});
	}

	public void closeBanner(){
		Log.d(TAG,"on close banner");
		if (bannerContainer != null){
			// INVISIBLE keeps the container's layout space and the banner object, so showBannar
			// can bring it back with a new load.
			bannerContainer.setVisibility(View.INVISIBLE);
		}
	}

	public void showBannar(Context context){
		Log.d(TAG,"on show banner");
		if (null == bannerContainer){
			Log.d(TAG,"on show banner bannerContainer is null");
			return;
		}
		bannerContainer.setVisibility(View.VISIBLE);
		// Every show call starts a fresh load, even when a banner is already on screen.
		banner.loadAD();
		Log.d(TAG,"on show banner end");
	}

	public void showInsert(Context context){
		// The listener is replaced on each call. The ad appears only when onADReceive fires after
		// loadAD, so showing is asynchronous, and a failed load only logs.
		iad.setADListener(new AbstractInterstitialADListener() {

			@Override
			public void onNoAD(AdError error) {
				Log.i(
						"AD_DEMO",
						String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
								error.getErrorCode(), error.getErrorMsg()));
			}

			@Override
			public void onADReceive() {
				iad.show();
			}
		});
		iad.loadAD();
		Log.d(TAG,"on show insert");
	}

	public void onDestroy(){
		// Only the banner is released here.
		if (banner != null)
			banner.destroy();
	}

	private int changeDensity(Context mContext,int value){
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		return (int)((value*dm.density)/2+0.5f);
	}

}
