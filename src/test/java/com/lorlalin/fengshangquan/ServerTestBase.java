/*
 * Base class for the Robolectric tests. Before a test class runs, it makes sure something accepts
 * connections on localhost:8765, and if nothing does it launches stubs/server/AppServer.java with
 * the java launcher. It also gives helpers that run the main looper while request threads work,
 * start screens with an MSCMode extra, read the intents that screens recorded, and collect the
 * visible texts of a view tree.
 */
package com.lorlalin.fengshangquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import klr.MSCActivity;
import klr.mode.MSCMode;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the server stand-in (java stubs/server/AppServer.java) unless it is up already. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	@BeforeClass
	public static void startServer() throws Exception {
		// A server already listening, for example one started by hand, is reused and is not
		// stopped when the tests end.
		if (up()) {
			return;
		}
		// Output and errors go to target/appserver.log. The shutdown hook destroys the child
		// process when the test JVM exits.
		final Process server = new ProcessBuilder("java", "stubs/server/AppServer.java").redirectErrorStream(true).redirectOutput(new java.io.File("target/appserver.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		// Polls up to 300 times at 100 ms, about 30 seconds. The method returns after that even if
		// the port never opened.
		for (int i = 0; i < 300 && !up(); i++) {
			Thread.sleep(100);
		}
	}

	static boolean up() {
		// Only checks that a TCP connection opens; try-with-resources closes the socket again at
		// once.
		try (Socket socket = new Socket("localhost", 8765)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Runs the main looper while the requests' threads work, until the condition holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Each round advances the main looper by 20 ms before checking, so callbacks posted by
		// request threads run first. A condition that stays false fails after 500 rounds, at least
		// 5 s of real sleep.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** Lets the requests under way finish. */
	public static void settle() throws Exception {
		// Runs a fixed 30 rounds with no condition: 600 ms of looper time and 300 ms of real
		// sleep.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
	}

	public static <T extends MSCActivity> T start(Class<T> screen, MSCMode mode) {
		// The mode travels as the MSCActivity.MODE extra, and modeOf reads it back as a
		// Serializable.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(MSCActivity.MODE, mode);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen that was asked for last, with the mode it was handed. */
	public static Intent started() {
		// Removes one intent from Robolectric's record per call, so repeated calls give different
		// intents, and gives null when none are left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static MSCMode modeOf(Intent intent) {
		return (MSCMode) intent.getSerializableExtra(MSCActivity.MODE);
	}

	/** The texts of the visible views under the view, in order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// An invisible view adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		// Children are walked depth first, so texts come in layout order. TextView subclasses such
		// as buttons count as well.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	public static List<String> screenTexts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}
}
