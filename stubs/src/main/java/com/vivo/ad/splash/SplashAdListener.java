// Stand-in for the vivo ad SDK (no registry serves it): what a splash ad reports.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
	void onADPresent();

	void onADDismissed();

	void onNoAD(AdError error);

	void onADClicked();
}
