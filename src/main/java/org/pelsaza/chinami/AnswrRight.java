/*
 * Builds the dialog shown for the current level after a correct answer, using the "sp" preferences
 * and the stored "gtype". "zimi" selects Caimi's label array and counters, and any other value
 * selects Showpage's. It shows either the label for the current level or an all-levels-finished
 * screen. A count-down reveals the next button after 1.8 s, and about half of the openings request
 * a native ad, which is inflated into fl_container only when the first response has material mode
 * 2. ButtonListener dismisses the dialog and, depending on the button, finishes a game activity
 * and may start the other one.
 */
package org.pelsaza.chinami;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;
import java.util.Random;

public class AnswrRight extends Dialog {
	Button jiedai2;
	/**
	 * Both handles refer to the same private "sp" preferences file.
	 */
	SharedPreferences get = null;
	SharedPreferences set = null;
	SharedPreferences.Editor edi = null;
	TextView text, theAns, qidai;
	/**
	 * Holds "gtype" as read in the constructor; the comparisons with "zimi" ignore case.
	 */
	String type;
	String online = null;
	Button next;
	Button caiz;
	Activity context;
	String upgrate = "";
	/**
	 * Looked up only when a large-image ad arrives, so it stays null otherwise.
	 */
	public FrameLayout flcontainer;
	private VivoNativeAd mVivoNativeAd;
	/**
	 * Only onADLoaded acts: it reads just the first response, so it needs a non-empty list, and
	 * any material mode other than 2 shows nothing.
	 */
	private NativeAdListener mNativeAdListener = new NativeAdListener() {
		@Override
		public void onADLoaded(List<NativeResponse> list) {
			if (list.get(0).getMaterialMode() == 2) {
				flcontainer = findViewById(R.id.fl_container);
				showLargeImageAd(list.get(0), flcontainer);
			}
		}

		@Override
		public void onNoAD(AdError error) {
		}

		@Override
		public void onClick(NativeResponse nativeResponse) {
		}

		@Override
		public void onAdShow(NativeResponse nativeResponse) {
		}

	};

	/**
	 * The context must be an Activity, because the cast throws ClassCastException otherwise and
	 * the field is later used to start activities and load images.
	 */
	public AnswrRight(Context context) {
		super(context, R.style.CustomDialog);
		this.context = (Activity) context;
		setContentView(R.layout.activity_guoguan);

		next = findViewById(R.id.nextg);
		caiz = findViewById(R.id.caizi);
		text = findViewById(R.id.gk);
		theAns = findViewById(R.id.theAns);
		qidai = findViewById(R.id.qidai);

		get = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
		set = context.getSharedPreferences("sp", Context.MODE_PRIVATE);

		// The 100 ms ticks do nothing; only the finish after 1800 ms matters, and it makes the
		// next button visible.
		new CountDownTimer(1800, 100) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				next.setVisibility(View.VISIBLE);
			}
		}.start();

		// r is the 1-based level. When "nowgk" is "yes", "inow" is used for either game type;
		// otherwise the type's own counter ("cpass" or "pass") is used, each defaulting to 1.
		int r = 0;

		type = get.getString("gtype", "");
		if (get.getString("nowgk", "").equals("yes")) {
			r = get.getInt("inow", 1);
		} else {

			// Only the non-zimi branch sets the button's visibility, showing it from level 200 up;
			// in the zimi branch it keeps the layout's visibility.
			if (type.equalsIgnoreCase("zimi")) {
				caiz.setBackgroundResource(R.drawable.caichyu_sel);
				r = get.getInt("cpass", 1);
			} else {
				caiz.setBackgroundResource(R.drawable.caizimi_sel);
				r = get.getInt("pass", 1);
				if (r >= 200)
					caiz.setVisibility(View.VISIBLE);
				else
					caiz.setVisibility(View.GONE);
			}
		}

		// nextInt(2) returns 0 or 1, so the ad is requested on roughly half of the openings.
		if (new Random().nextInt(2) == 1)
			loadAd();

		theAns.setText("答对了!");

		// A fresh Caimi or Showpage instance is built only to read the length of its label array.
		int leng = 0;
		if (type.equalsIgnoreCase("zimi")) {

			leng = new Caimi().label.length;

		} else {
			leng = new Showpage().label.length;

		}
		// r == leng is the finished-all case, and its cleared label text is what ButtonListener
		// checks later. Otherwise label[r - 1] is shown, so r = 5 shows label[4]; an r below 1 or
		// above leng throws ArrayIndexOutOfBoundsException.
		if (r == leng) {
			text.setText("");
			text.setBackgroundResource(R.drawable.win_all);
			qidai.setText("更多精彩敬请期待...");
			next.setText("确定");
		} else if (type.equalsIgnoreCase("zimi")) {

			text.setText(new Caimi().label[r - 1]);
		} else {
			text.setText(new Showpage().label[r - 1]);
		}
		// One listener class serves both buttons and tells them apart by view id.
		next.setOnClickListener(new ButtonListener());
		caiz.setOnClickListener(new ButtonListener());

	}

	/**
	 * Left empty, so the back key does not close the dialog; only the buttons dismiss it.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void show() {
		// FLAG_NOT_FOCUSABLE is set before super.show() so the window is added without taking focus.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		super.show();

	}

	private void loadAd() {
        String posId = "YOUR_NATIVE_POS_ID";
        NativeAdParams.Builder builder = new NativeAdParams.Builder(posId);
        mVivoNativeAd = new VivoNativeAd(context, builder.build(), mNativeAdListener);
        mVivoNativeAd.loadAd();
    }

	/**
	 * Inflates the small-image layout, shows the first image URL and the title, adds the ad mark,
	 * and registers the whole view with no separate action button.
	 */
	private void showTinyImageAd(NativeResponse nativeResponse, FrameLayout flContainer) {
		VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(context)
				.inflate(R.layout.layout_stream_tiny_image, null);
		ImageView ivImage = adView.findViewById(R.id.iv_image);
		TextView tvTitle = adView.findViewById(R.id.tv_title);
		Picasso.with(context).load(nativeResponse.getImgUrl().get(0)).into(ivImage);
		tvTitle.setText(nativeResponse.getTitle());
		renderAdLogoAndTag(nativeResponse, adView);
		flContainer.addView(adView);
		nativeResponse.registerView(adView, null, null);
	}

	/**
	 * Shows exactly one of the logo image or the text mark, in this order of priority: the logo
	 * bitmap, then the mark image URL, then text from the mark text, the ad tag, or the fixed
	 * fallback.
	 */
	private void renderAdLogoAndTag(NativeResponse nativeResponse, View adView) {
		ImageView ivAdMarkLogo = adView.findViewById(R.id.iv_ad_mark_logo);
		TextView tvAdMarkText = adView.findViewById(R.id.tv_ad_mark_text);
		if (nativeResponse.getAdLogo() != null) {
			ivAdMarkLogo.setVisibility(View.VISIBLE);
			tvAdMarkText.setVisibility(View.GONE);
			ivAdMarkLogo.setImageBitmap(nativeResponse.getAdLogo());
		} else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
			ivAdMarkLogo.setVisibility(View.VISIBLE);
			tvAdMarkText.setVisibility(View.GONE);
			Picasso.with(context).load(nativeResponse.getAdMarkUrl()).into(ivAdMarkLogo);
		} else {
			String adMark;
			if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
				adMark = nativeResponse.getAdMarkText();
			} else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
				adMark = nativeResponse.getAdTag();
			} else {
				adMark = "广告";
			}
			tvAdMarkText.setVisibility(View.VISIBLE);
			ivAdMarkLogo.setVisibility(View.GONE);
			tvAdMarkText.setText(adMark);
		}
	}

	private void showLargeImageAd(NativeResponse nativeResponse, FrameLayout flContainer) {
		VivoNativeAdContainer adView = (VivoNativeAdContainer) LayoutInflater.from(context)
				.inflate(R.layout.layout_stream_large_image, null);
		ImageView ivImage = adView.findViewById(R.id.iv_image);
		ImageView ivIcon = adView.findViewById(R.id.iv_icon);
		LinearLayout llAppInfo = adView.findViewById(R.id.ll_app_info);
		TextView tvAppTitle = adView.findViewById(R.id.tv_app_title);
		Button btnInstall = adView.findViewById(R.id.btn_install);
		TextView tvTitle = adView.findViewById(R.id.tv_title);

		// Sizing waits for the first layout pass because the measured width is only known then.
		// The listener removes itself so it runs once, using the older removal method below API
		// 16.
		adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}

				// Scale the image view height to keep the ad image's aspect ratio
				int bitmapWidth = nativeResponse.getImgDimensions()[0];
				int bitmapHeight = nativeResponse.getImgDimensions()[1];
				float imageViewWidth = ivImage.getMeasuredWidth();
				// Height keeps the image's aspect ratio. For example, a 1080-px-wide view and a
				// 1280x720 image give round(1080f / 1280 * 720) = round(607.5) = 608; the float
				// width avoids integer truncation.
				int imageViewHeight = Math.round(imageViewWidth / bitmapWidth * bitmapHeight);
				// The cast requires the image view to sit inside a RelativeLayout.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
				lp.height = imageViewHeight;
				ivImage.setLayoutParams(lp);
				if (!nativeResponse.getImgUrl().isEmpty()) {
					Picasso.with(context).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
				}
			}
		});

		if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
			Picasso.with(context).load(nativeResponse.getIconUrl()).into(ivIcon);
		}

		// Type 1 hides the app-info row and uses the plain title. Other types put the title in the
		// app row, and type 8 hides the install button while the rest style it from the app
		// status.
		if (nativeResponse.getAdType() == 1) {
			llAppInfo.setVisibility(View.GONE);
			tvTitle.setText(nativeResponse.getTitle());
		} else {
			tvTitle.setVisibility(View.GONE);
			tvAppTitle.setText(nativeResponse.getTitle());
			if (nativeResponse.getAdType() == 8) {
				btnInstall.setVisibility(View.GONE);
			} else {
				setButton(nativeResponse, btnInstall);
			}
		}
		renderAdLogoAndTag(nativeResponse, adView);
		flContainer.addView(adView);
		// btnInstall is passed as the separate action view even when it was hidden for type 8.
		nativeResponse.registerView(adView, null, btnInstall);
	}

	/**
	 * App status 0 and 1 each get their own background, and every other status gets the detail
	 * background.
	 */
	private void setButton(NativeResponse nativeResponse, Button btn_adInstall) {
		switch (nativeResponse.getAPPStatus()) {
		case 0:
			btn_adInstall.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_install_btn));
			break;
		case 1:
			btn_adInstall.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_open_btn));
			break;
		default:
			btn_adInstall.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_detail_btn));
			break;
		}
	}

	class ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The cross-over button dismisses the dialog and finishes the running game through its
			// static reference. It then starts the other game, Showpage after zimi and Caimi
			// otherwise.
			if (v.getId() == R.id.caizi) {
				Intent cint = new Intent();

				if (type.equalsIgnoreCase("zimi")) {
					cint.setClass(context, Showpage.class);
					AnswrRight.this.dismiss();
					Caimi.cai.finish();
				} else {
					cint.setClass(context, Caimi.class);
					AnswrRight.this.dismiss();
					Showpage.show.finish();
				}
				context.startActivity(cint);
			} else {
				// An empty label marks the finished-all state set in the constructor; in that
				// state the next button also finishes Showpage.show, and otherwise it only
				// dismisses.
				if (text.getText().equals("")) {
					Showpage.show.finish();
					AnswrRight.this.dismiss();
				} else {
					AnswrRight.this.dismiss();
				}
			}
		}
	}
}
