/*
 * Checks the title and picture ChengjiuActivity shows for the progress stored under pass and
 * cpass, and that its jixu button closes it.
 */
package org.pelsaza.chinami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChengjiuActivityTest {
	ChengjiuActivity open(int pass, int cpass) {
		// commit writes at once, so the activity built next reads these values.
		RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0).edit().putInt("pass", pass)
				.putInt("cpass", cpass).commit();
		return Robolectric.setupActivity(ChengjiuActivity.class);
	}

	void check(ChengjiuActivity a, String title, int image) {
		assertEquals(title, ((TextView) a.findViewById(R.id.chenghao)).getText().toString());
		assertEquals(image, shadowOf(((ImageView) a.findViewById(R.id.chengjiuImage)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void milestonesOfBothTablesTheRiddleOneWinning() {
		// 180 is the fifth idiom milestone and 200 the fifth riddle milestone; both give 进士.
		check(open(180, 1), "进士", R.drawable.jinshi);
		check(open(1, 200), "进士", R.drawable.jinshi);
		// 260 and 759 are both milestones, and the riddle progress decides the title.
		check(open(260, 759), "圣贤", R.drawable.shengxian);
		// Neither value is a milestone of its own table, so the plain 成就 title shows with no
		// picture.
		ChengjiuActivity a = open(600, 7);
		assertEquals("成就", ((TextView) a.findViewById(R.id.chenghao)).getText().toString());
		assertNull(((ImageView) a.findViewById(R.id.chengjiuImage)).getDrawable());
		a.findViewById(R.id.jixu).performClick();
		assertTrue(a.isFinishing());
	}
}
