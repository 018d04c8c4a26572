// Stand-in for the vivo ad SDK (no registry serves it): one native ad, as the ad service hands it in.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public interface NativeResponse {
	int getMaterialMode();

	int getAdType();

	int getAPPStatus();

	String getTitle();

	String getIconUrl();

	List<String> getImgUrl();

	int[] getImgDimensions();

	Bitmap getAdLogo();

	String getAdMarkUrl();

	String getAdMarkText();

	String getAdTag();

	void registerView(VivoNativeAdContainer adView, View clickView, View downloadView);
}
