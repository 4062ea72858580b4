/*
 * Opens the app as the launcher would and follows it to the screen it asks for. It takes the
 * launch intent from the package manager, loads that activity class by name and builds it, then
 * waits until it records the start of another screen and builds that one. After letting requests
 * finish, it prints the visible view tree with sizes and texts and draws the decor view into
 * target/screenshots/launch.png. Because the classes are read from the intents, a change of
 * launcher activity needs no change here.
 */
package com.lorlalin.fengshangquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: mvn -q test -Dtest=LaunchApp (with the server stand-in, which
 * it starts when it isn't up). Follows the launcher to the screen it opens, prints that screen's
 * views and texts and writes target/screenshots/launch.png. Not in the suite (not named *Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends ServerTestBase {

	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println("Launched " + activity.getClass().getName());
		// A one-slot array lets the lambda store the intent it found, since a lambda may only
		// capture effectively final locals.
		final Intent[] next = new Intent[1];
		// Polls with the main looper running until the launcher screen has asked for its next
		// screen.
		waitFor(() -> (next[0] = started()) != null);
		activity = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
		System.out.println("It opened " + activity.getClass().getName());
		// The real sleep gives the request threads time to get answers, so that settle can then
		// run their main-thread callbacks.
		Thread.sleep(1500);
		settle();
		View root = activity.getWindow().getDecorView();
		dump(root, "");
		// The bitmap takes the decor view's laid-out size. Painting it white first means areas the
		// views leave transparent come out white in the PNG.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		root.draw(canvas);
		File out = new File("target/screenshots/launch.png");
		// Creates target/screenshots when it is not there yet.
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out.getAbsolutePath());
	}

	private static void dump(View view, String indent) {
		// A view that is not VISIBLE is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " [" + view.getWidth() + "x" + view.getHeight() + "]" + text);
		// The instanceof check in the loop condition makes the loop run zero times for a view that
		// is not a group.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			dump(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
