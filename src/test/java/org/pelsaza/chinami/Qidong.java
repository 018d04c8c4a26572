package org.pelsaza.chinami;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here (Robolectric): the manifest's launcher activity, then each activity
 * that it starts, and writes the screen it lands on to target/screen.png. Run by name, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Qidong {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		Intent i = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		Activity a = null;
		while (i != null) {
			Class<Activity> k = (Class<Activity>) Class.forName(i.getComponent().getClassName());
			a = Robolectric.buildActivity(k, i).setup().get();
			System.out.println("started " + k.getSimpleName());
			i = shadowOf(a).getNextStartedActivity();
		}
		View v = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
