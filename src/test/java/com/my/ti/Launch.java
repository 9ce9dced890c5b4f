/*
 * A single Robolectric run picks the screen to start, either from the launch intent or from the
 * activity property. It renders that screen after ten seconds of simulated time and saves the
 * pixels as a PNG. The order matters: the choreographer is paused before the activity is built, so
 * no frame runs ahead of the clock. The main looper is then moved on by hand before the decor view
 * is drawn.
 */
package com.my.ti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start: opens the launcher activity that the manifest names (or the declared screen given as
 * -Dactivity=SimpleName), as the Android host would, lets the main looper run and writes the
 * screen to target/screen.png. Its name keeps a plain `mvn test` from running it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String activity = System.getProperty("activity");
		if (activity != null) {
			intent = new Intent().setComponent(new ComponentName(context, context.getPackageName() + "." + activity));
			// This call checks that the named class is declared in the manifest. PackageManager
			// throws NameNotFoundException for an undeclared name, which Class.forName alone would
			// not catch for a class that exists but is not registered.
			context.getPackageManager().getActivityInfo(intent.getComponent(), 0);
		}
		// Frames then come only as the clock is moved on, so that the looping animations are
		// caught on their way, as a person would see them, and not run to their end at once.
		ShadowChoreographer.setPaused(true);
		// The class name comes from the resolved intent, and asSubclass throws ClassCastException
		// for a component that is not an Activity.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// The greeting's timer runs in real time; the live info ticker takes 10 s to come on screen.
		Thread.sleep(200);
		// The 100 steps of 100 ms add up to 10 s of main-looper time, handed over one step at a
		// time.
		for (int frame = 0; frame < 100; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		View view = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size. A view that was never laid out would
		// have a width of 0, and Bitmap.createBitmap throws for a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// FileOutputStream does not create folders, so target must already exist, as it does under
		// a Maven build.
		try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + intent.getComponent().getShortClassName() + "; screen written to target/screen.png");
	}
}
