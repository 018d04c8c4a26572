// Stand-in for the vivo ad SDK (no registry serves it): there is no ad service here, so a request
// answers that no ad is there, unless a test's own code has put ads in `ads`.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

public class VivoNativeAd {
	/** Set by tests only; main code and the start leave it null. */
	public static List<NativeResponse> ads;
	private final NativeAdListener listener;

	public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (ads == null) {
			listener.onNoAD(new AdError("no native ad: this build has no ad service"));
		} else {
			listener.onADLoaded(ads);
		}
	}
}
