/*
 * Plays both game modes through their level screens and the AnswrRight dialog: progress is seeded
 * in the preference file the screens read, answers are typed and submitted, and the tests check
 * the dialog's views, the next level, the last-level finish, the switch between modes and the
 * milestone screen.
 */
package org.pelsaza.chinami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowpageTest {
	SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0);

	<T extends Showpage> T open(Class<T> k, String key, int r) {
		// commit writes at once, before the screen is built and reads its level.
		sp.edit().putInt(key, r).commit();
		return Robolectric.setupActivity(k);
	}

	static AnswrRight answer(Showpage a, String s) {
		((EditText) a.findViewById(R.id.daan)).setText(s);
		a.findViewById(R.id.tijiao).performClick();
		// Null when no dialog has been shown yet, as after a wrong first answer.
		return (AnswrRight) ShadowDialog.getLatestDialog();
	}

	static AnswrRight solve(Showpage a) {
		// Uses Showpage's own index: Caimi at level 5 with three riddles picks (5 - 1) % 3 = 1,
		// answer 克.
		return answer(a, a.timu[(a.r - 1) % a.timu.length][1]);
	}

	static String text(Window w, int id) {
		return ((TextView) w.findViewById(id)).getText().toString();
	}

	static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void rightAnswerOpensTheDialogThenTheNextLevel() {
		Table t = Robolectric.setupActivity(Table.class);
		t.findViewById(R.id.zimi).performClick();
		assertEquals(Caimi.class.getName(), started(t));
		t.findViewById(R.id.chengyu).performClick();
		// Builds the idiom screen from the very intent Table started.
		Showpage a = Robolectric.buildActivity(Showpage.class, shadowOf(t).getNextStartedActivity()).setup().get();
		assertNull(answer(a, ""));
		assertEquals("答错了", ShadowToast.getTextOfLatestToast());
		AnswrRight d = solve(a);
		assertEquals("答对了!", text(d.getWindow(), R.id.theAns));
		assertEquals("第1关", text(d.getWindow(), R.id.gk));
		// The next button stays hidden through 1700 ms and shows by 1800 ms.
		ShadowLooper.idleMainLooper(1700, TimeUnit.MILLISECONDS);
		assertEquals(View.INVISIBLE, d.next.getVisibility());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, d.next.getVisibility());
		// Back does not close the dialog; only next does, and its dismiss saves level 2 and
		// redraws the screen.
		d.onBackPressed();
		assertTrue(d.isShowing());
		d.next.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
		assertEquals("第2关", text(a.getWindow(), R.id.guan));
		assertEquals(2, sp.getInt("pass", 0));
	}

	void lastLevel(Class<? extends Showpage> k, String key, int n) {
		Showpage a = open(k, key, n);
		AnswrRight d = solve(a);
		assertEquals("", text(d.getWindow(), R.id.gk));
		assertEquals(R.drawable.win_all, shadowOf(d.text.getBackground()).getCreatedFromResId());
		assertEquals("更多精彩敬请期待...", text(d.getWindow(), R.id.qidai));
		assertEquals("确定", d.next.getText().toString());
		// Progress cannot pass the last label: at 560 the dismiss saves min(561, 560) = 560.
		d.next.performClick();
		assertFalse(d.isShowing());
		assertTrue(a.isFinishing());
	}

	@Test
	public void lastLevelOfEachModeClearsAllAndClosesTheScreen() {
		lastLevel(Showpage.class, "pass", 560);
		lastLevel(Caimi.class, "cpass", 759);
	}

	@Test
	public void switchShowsFromIdiomLevel200AndOpensTheOtherMode() {
		assertEquals(View.GONE, solve(open(Showpage.class, "pass", 199)).caiz.getVisibility());
		Showpage a = open(Showpage.class, "pass", 200);
		AnswrRight d = solve(a);
		assertEquals(R.drawable.caizimi_sel, shadowOf(d.caiz.getBackground()).getCreatedFromResId());
		d.caiz.performClick();
		assertTrue(a.isFinishing());
		assertEquals(Caimi.class.getName(), started(a));
		// From the riddle side the switch shows at level 5, with the idiom picture, and opens
		// Showpage.
		Caimi c = open(Caimi.class, "cpass", 5);
		d = solve(c);
		assertEquals(R.drawable.caichyu_sel, shadowOf(d.caiz.getBackground()).getCreatedFromResId());
		d.caiz.performClick();
		assertTrue(c.isFinishing());
		assertEquals(Showpage.class.getName(), started(c));
		// After idling, both dismiss listeners have run, so each mode moved on one level: 200 to
		// 201 and 5 to 6.
		ShadowLooper.idleMainLooper();
		assertEquals(201, sp.getInt("pass", 0));
		assertEquals(6, sp.getInt("cpass", 0));
	}

	@Test
	public void solvingAMilestoneOpensTheAchievement() {
		// Level 8 is the first idiom milestone, so solving it starts ChengjiuActivity, whose title
		// is 白丁.
		Showpage a = open(Showpage.class, "pass", 8);
		solve(a);
		ChengjiuActivity c = Robolectric.buildActivity(ChengjiuActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("白丁", text(c.getWindow(), R.id.chenghao));
	}
}
