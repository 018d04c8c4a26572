// Stand-in for the vivo ad SDK (no registry serves it): there is no ad service here, so every splash
// request answers that no ad is there.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
	private final SplashAdListener listener;

	public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.onNoAD(new AdError("no splash ad: this build has no ad service"));
	}
}
