/*
 * One click handler serves both buttons: only the zimi id picks Caimi, so any other view it is set
 * on, the chengyu button included, opens Showpage.
 */
package org.pelsaza.chinami;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The screen after the splash: 猜成语 opens Showpage, 猜字谜 opens Caimi.
 */
public class Table extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle m) {
		super.onCreate(m);
		setContentView(R.layout.table);
		findViewById(R.id.chengyu).setOnClickListener(this);
		findViewById(R.id.zimi).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, v.getId() == R.id.zimi ? Caimi.class : Showpage.class));
	}
}
