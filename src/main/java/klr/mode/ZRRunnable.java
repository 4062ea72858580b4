/*
 * Abstract Runnable bound to an Activity, with an MSCMode built from that activity's simple class
 * name. run() removes the entry keyed by the mode's title from a static map shared by every
 * instance.
 */
package klr.mode;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

abstract public class ZRRunnable implements Runnable {

	public Activity activity;
	public static Map<String, Runnable> runnables = new HashMap<String, Runnable>();

	private void initmode(MSCMode mscMode) {
		this.mscMode = mscMode;
	}

	public MSCMode mscMode;

	public ZRRunnable(Activity activity) {
		this.activity = activity;
		initmode(new MSCMode(activity.getClass().getSimpleName()));
	}

	@Override
	public void run() {
		runnables.remove(mscMode.getTitle());
	}

}
