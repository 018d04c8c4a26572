// Stand-in for the vivo ad SDK (no registry serves it): the view that holds one native ad.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VivoNativeAdContainer extends FrameLayout {
	public VivoNativeAdContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
