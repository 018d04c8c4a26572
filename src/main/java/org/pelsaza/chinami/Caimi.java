package org.pelsaza.chinami;

import android.app.Activity;
import android.os.Bundle;

/**
 * Riddle mode: Showpage's play on the riddle levels, with the progress in "cpass".
 */
public class Caimi extends Showpage {
	static Activity cai;

	{
		label = guanka(759);
		jindu = "cpass";
		gtype = "zimi";
		chengjiu = new int[] { 8, 20, 50, 100, 200, 320, 450, 600, 759 };
		timu = new String[][] { { "一口咬掉牛尾巴", "告" }, { "十个哥哥", "克" }, { "一加一不是二", "王" } };
	}

	@Override
	protected void onCreate(Bundle m) {
		cai = this;
		super.onCreate(m);
	}
}
