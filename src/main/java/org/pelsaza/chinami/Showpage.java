package org.pelsaza.chinami;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Idiom mode: plays level r from "pass". A right answer opens AnswrRight, and ChengjiuActivity
 * first when r is a milestone; the progress moves on when the dialog is dismissed.
 */
public class Showpage extends Activity implements View.OnClickListener {
	// The open level screen in either mode: AnswrRight finishes it after the last level.
	static Activity show;
	// One label per level. AnswrRight builds this class only to read it, so it touches no Context.
	String[] label = guanka(560);
	String jindu = "pass";
	String gtype = "chengyu";
	int[] chengjiu = { 8, 20, 50, 100, 180, 260, 350, 450, 560 };
	// Level r plays puzzle (r - 1) % length: a clue and its answer.
	String[][] timu = { { "比喻做了多余的事，反而弄巧成拙", "画蛇添足" }, { "比喻见识狭窄的人", "井底之蛙" },
			{ "比喻死守经验，不知变通", "守株待兔" }, { "比喻言行前后抵触", "自相矛盾" } };
	SharedPreferences sp;
	TextView guan, ti;
	EditText daan;
	int r;

	static String[] guanka(int n) {
		String[] l = new String[n];
		for (int i = 0; i < n; i++)
			l[i] = "第" + (i + 1) + "关";
		return l;
	}

	@Override
	protected void onCreate(Bundle m) {
		super.onCreate(m);
		show = this;
		setContentView(R.layout.showpage);
		sp = getSharedPreferences("sp", MODE_PRIVATE);
		sp.edit().putString("gtype", gtype).apply();
		guan = findViewById(R.id.guan);
		ti = findViewById(R.id.ti);
		daan = findViewById(R.id.daan);
		findViewById(R.id.tijiao).setOnClickListener(this);
		xianshi();
	}

	void xianshi() {
		r = sp.getInt(jindu, 1);
		guan.setText(label[r - 1]);
		ti.setText(timu[(r - 1) % timu.length][0]);
		daan.setText("");
	}

	@Override
	public void onClick(View v) {
		if (!daan.getText().toString().trim().equals(timu[(r - 1) % timu.length][1])) {
			Toast.makeText(this, "答错了", Toast.LENGTH_SHORT).show();
			return;
		}
		for (int c : chengjiu)
			if (c == r)
				startActivity(new Intent(this, ChengjiuActivity.class));
		AnswrRight d = new AnswrRight(this);
		d.setOnDismissListener(di -> {
			sp.edit().putInt(jindu, Math.min(r + 1, label.length)).apply();
			xianshi();
		});
		d.show();
	}
}
