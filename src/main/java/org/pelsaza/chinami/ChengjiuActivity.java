/*
 * Shows a rank title and image for the player's progress in two games and closes on a tap of its
 * one button. Each game's level comes from the "sp" preferences: from its "now" value when its
 * flag is "yes", otherwise from its pass counter defaulting to 1. Each level is matched against
 * its own list of milestones, and only an exact milestone sets the title and image. Between
 * milestones the layout's own text and image stay.
 */
package org.pelsaza.chinami;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ChengjiuActivity extends Activity implements View.OnClickListener {
	SharedPreferences get = null;
	SharedPreferences set = null;
	TextView chenghao;
	Button jixu;
	ImageView chengjiuImage;

	@Override
	protected void onCreate(Bundle m) {
		super.onCreate(m);
	     setContentView(R.layout.chengjiulayout);

		get = getSharedPreferences("sp", Context.MODE_PRIVATE);
		set = getSharedPreferences("sp", Context.MODE_PRIVATE);
		chenghao= findViewById(R.id.chenghao);
		chengjiuImage= findViewById(R.id.chengjiuImage);
        jixu = findViewById(R.id.jixu);
        
		jixu.setOnClickListener(this);
		// The first game's milestones are 8, 20, 50, 100, 180, 260, 350, 450 and 560.
		int r;
		if (get.getString("nowgk", "").equals("yes")) {
			r = get.getInt("inow", 1);
		} else {
            r = get.getInt("pass",1);
		}
		switch (r) {
		case 8:
			chenghao.setText("白丁");
			chengjiuImage.setImageResource(R.drawable.baiding);
			break;
		case 20:
			chenghao.setText("书童");
			chengjiuImage.setImageResource(R.drawable.shutong);
			break;
		case 50:
			chenghao.setText("秀才");
			chengjiuImage.setImageResource(R.drawable.xiucai);
			break;
		case 100:
			chenghao.setText("举人");
			chengjiuImage.setImageResource(R.drawable.juren);
			break;
		case 180:
			chenghao.setText("进士");
			chengjiuImage.setImageResource(R.drawable.jinshi);
			break;
		case 260:
			chenghao.setText("状元");
			chengjiuImage.setImageResource(R.drawable.zhuangyuan);
			break;
		case 350:
			chenghao.setText("翰林");
			chengjiuImage.setImageResource(R.drawable.hanlin);
			break;
		case 450:
			chenghao.setText("太傅");
			chengjiuImage.setImageResource(R.drawable.taifu);
			break;
		case 560:
			chenghao.setText("圣贤");
			chengjiuImage.setImageResource(R.drawable.shengxian);
			break;

		}
		// This switch runs after the first, so when both levels sit on a milestone its result
		// replaces the first. For example, pass 20 and cpass 50 end showing the title for 50. Its
		// milestones match the first list up to 100, then run 200, 320, 450, 600 and 759.
		if (get.getString("znowgk", "").equals("yes")) {
			r = get.getInt("zinow", 1);
		} else {
            r = get.getInt("cpass",1);
		}
		switch (r) {
		case 8:
			chenghao.setText("白丁");
			chengjiuImage.setImageResource(R.drawable.baiding);
			break;
		case 20:
			chenghao.setText("书童");
			chengjiuImage.setImageResource(R.drawable.shutong);
			break;
		case 50:
			chenghao.setText("秀才");
			chengjiuImage.setImageResource(R.drawable.xiucai);
			break;
		case 100:
			chenghao.setText("举人");
			chengjiuImage.setImageResource(R.drawable.juren);
			break;
		case 200:
			chenghao.setText("进士");
			chengjiuImage.setImageResource(R.drawable.jinshi);
			break;
		case 320:
			chenghao.setText("状元");
			chengjiuImage.setImageResource(R.drawable.zhuangyuan);
			break;
		case 450:
			chenghao.setText("翰林");
			chengjiuImage.setImageResource(R.drawable.hanlin);
			break;
		case 600:
			chenghao.setText("太傅");
			chengjiuImage.setImageResource(R.drawable.taifu);
			break;
		case 759:
			chenghao.setText("圣贤");
			chengjiuImage.setImageResource(R.drawable.shengxian);
			break;

		}
	}

	
	/**
	 * Any click finishes the activity; only jixu has this listener.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
