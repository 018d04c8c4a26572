/*
 * Checks the splash screen: it is fullscreen, hands over to Table and finishes, hands over again
 * after a pause and resume, and a later ad answer starts nothing more.
 */
package org.pelsaza.chinami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void splashGoesOnToTableAndAgainAfterComingBack() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowActivity s = shadowOf(c.get());
		// A nonzero AND of the window flags means FLAG_FULLSCREEN is set.
		assertNotEquals(0, c.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// getNextStartedActivity takes the intent off the queue, so later checks see only newer
		// starts, and null once none is left.
		assertEquals(Table.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
		assertTrue(c.get().isFinishing());
		c.pause().resume();
		assertEquals(Table.class.getName(), s.getNextStartedActivity().getComponent().getClassName());
		// An ad answer that comes after that starts no second Table.
		c.get().initSplashad();
		assertNull(s.getNextStartedActivity());
	}
}
