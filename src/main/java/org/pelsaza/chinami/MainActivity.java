/*
 * Shows a full-screen splash screen that loads a splash ad, then opens Table and finishes itself.
 * The ad's dismissal and no-ad callbacks go through next(). A pause sets isForceMain, so the jump
 * happens in onResume instead, and isForceMain is what keeps these two paths from both firing in
 * the normal flow.
 */
package org.pelsaza.chinami;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class MainActivity extends Activity {
	private static final String TAG = "LandSplashActivity";
	private boolean isForceMain = false;
	private boolean mCanJump = false;
	protected SplashAdParams.Builder builder;
	protected VivoSplashAd vivoSplashAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		// Hides the status and navigation bars and lays content out behind them; the sticky
		// immersive flag lets a swipe reveal the bars only briefly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		initSplashad();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isForceMain is true only after a pause, so coming back to this screen, for example after
		// leaving during the ad, goes straight to Table.
		if (isForceMain) {
			toNextActivity();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isForceMain = true;
	}

	/**
	 * Does nothing once paused, because onResume makes the jump then; a callback arriving while
	 * the screen is in the background therefore does not start Table.
	 */
	private void next() {
		if (!isForceMain) {
			toNextActivity();
		}
	}

	// 初始化开屏广告
	public void initSplashad() {
		fetchSplashAD(this, "YOUR_SPLASH_POS_ID", new SplashAdListener() {
			@Override
			public void onADPresent() {
			}

			@Override
			public void onADDismissed() {
				// Both dismissal and a failed load continue to Table, so a missing ad does not
				// block start-up; after a pause onResume does that instead.
				next();
			}

			@Override
			public void onNoAD(AdError error) {
				Log.d(TAG, "onNoAD: " + error.toString());
				next();
			}

			@Override
			public void onADClicked() {
			}
		});
	}

	/**
	 * 拉取开屏广告
	 */
	private void fetchSplashAD(Activity activity, String adId, SplashAdListener listener) {
		SplashAdParams.Builder builder = new SplashAdParams.Builder(adId);
		// Limits the ad fetch to 3000 ms.
		builder.setFetchTimeout(3000);
		builder.setAppTitle("猜成语字谜");
		builder.setAppDesc("趣味学知识");
		builder.setSplashOrientation(1);
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "release"));
		builder.setSplashOrientation(1);
		vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
		vivoSplashAd.loadAd();
	}

	/**
	 * finish() takes the splash off the back stack, so pressing back in Table does not return
	 * here.
	 */
	private void toNextActivity() {
		startActivity(new Intent(this, Table.class));
		finish();
	}
}
