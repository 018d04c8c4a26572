/*
 * Tests the native ad an AnswrRight dialog shows in fl_container: a dynamic proxy plays the ad,
 * answering each getter from the map `ad`, and each test checks which views are shown, hidden,
 * filled or styled for a mix of ad fields.
 */
package org.pelsaza.chinami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnswrRightAdTest {
	/**
	 * A file: URL made absolute from the working directory, so the tests must run from the module
	 * root; it serves as both the image URL and the mark URL.
	 */
	static final String PNG = "file:" + new File("src/main/res/drawable/baiding.png").getAbsolutePath();
	Map<String, Object> ad = new HashMap<>();
	Showpage a = Robolectric.setupActivity(Showpage.class);

	@After
	public void noAds() {
		// Back to null, so ad requests in later tests get the no-ad answer again.
		VivoNativeAd.ads = null;
	}

	/** Opens shown dialogs until the ad stand-in is asked; the ad answers each call from `ad`. */
	View show(Object... kv) {
		ad.clear();
		// The int getters need defaults, as a proxy that returns null for a primitive return type
		// throws; unset keys such as getAdLogo answer null.
		ad.put("getMaterialMode", 2);
		ad.put("getAdType", 2);
		ad.put("getAPPStatus", 0);
		ad.put("getTitle", "标题");
		ad.put("getImgUrl", Collections.singletonList(PNG));
		ad.put("getImgDimensions", new int[] { 1280, 720 });
		for (int i = 0; i < kv.length; i += 2)
			ad.put((String) kv[i], kv[i + 1]);
		VivoNativeAd.ads = Collections.singletonList((NativeResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { NativeResponse.class }, (p, m, args) -> {
					// A call with arguments stores its first one under the method name, which is
					// how the view handed to registerView lands in the map.
					if (args != null)
						ad.put(m.getName(), args[0]);
					ad.put("asked", true);
					return ad.get(m.getName());
				}));
		AnswrRight d;
		do {
			d = new AnswrRight(a);
			d.show();
		} while (ad.remove("asked") == null);
		// Runs queued main-looper work before the views are read.
		ShadowLooper.idleMainLooper();
		return d.findViewById(R.id.fl_container);
	}

	static int shown(View v, int id) {
		return v.findViewById(id).getVisibility();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static int background(View v, int id) {
		return shadowOf(v.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void largeImageAdIsPutIntoTheDialogWithItsAppRow() {
		View v = ((FrameLayout) show()).getChildAt(0);
		assertSame(v, ad.get("registerView"));
		assertEquals(View.GONE, shown(v, R.id.tv_title));
		assertEquals(View.VISIBLE, shown(v, R.id.ll_app_info));
		assertEquals("标题", text(v, R.id.tv_app_title));
		assertEquals(R.drawable.bg_install_btn, background(v, R.id.btn_install));
		ImageView image = v.findViewById(R.id.iv_image);
		assertTrue(image.getMeasuredWidth() > 0);
		// Height keeps the 1280×720 ratio: a measured width of 640 gives round(640 / 1280f * 720)
		// = 360.
		assertEquals(Math.round(image.getMeasuredWidth() / 1280f * 720), image.getLayoutParams().height);
	}

	@Test
	public void adTypeAppStatusAndAdMarkBranches() {
		View v = ((FrameLayout) show("getAdType", 1)).getChildAt(0);
		assertEquals(View.GONE, shown(v, R.id.ll_app_info));
		assertEquals("标题", text(v, R.id.tv_title));
		assertEquals(View.GONE, shown(((FrameLayout) show("getAdType", 8)).getChildAt(0), R.id.btn_install));
		assertEquals(R.drawable.bg_open_btn, background(show("getAPPStatus", 1), R.id.btn_install));
		assertEquals(R.drawable.bg_detail_btn, background(show("getAPPStatus", 2), R.id.btn_install));

		// A logo bitmap wins over the mark URL and hides the mark text; below, a URL beats text,
		// text beats a tag, and 广告 is the default.
		v = show("getAdLogo", Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888), "getAdMarkUrl", PNG);
		assertEquals(2, ((ImageView) v.findViewById(R.id.iv_ad_mark_logo)).getDrawable().getIntrinsicWidth());
		assertEquals(View.GONE, shown(v, R.id.tv_ad_mark_text));
		v = show("getAdMarkUrl", PNG, "getAdMarkText", "推广");
		assertEquals(View.VISIBLE, shown(v, R.id.iv_ad_mark_logo));
		assertEquals(View.GONE, shown(v, R.id.tv_ad_mark_text));
		assertEquals("推广", text(show("getAdMarkText", "推广", "getAdTag", "标签"), R.id.tv_ad_mark_text));
		assertEquals("标签", text(show("getAdTag", "标签"), R.id.tv_ad_mark_text));
		assertEquals("广告", text(show(), R.id.tv_ad_mark_text));

		// Material mode 1 leaves the container empty.
		assertEquals(0, ((FrameLayout) show("getMaterialMode", 1)).getChildCount());
	}
}
