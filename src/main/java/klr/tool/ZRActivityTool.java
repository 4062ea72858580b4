/*
 * Starts a screen through MSCTool.startMSCActivity, passing an empty MSCMode when none is given.
 */
package klr.tool;

import klr.mode.MSCMode;

public class ZRActivityTool {

	public static void startZRActivity(Class<?> activity) {
		startZRActivity(activity, new MSCMode());
	}

	public static void startZRActivity(Class<?> activity, MSCMode mode) {
		MSCTool.startMSCActivity(activity, mode);
	}
}
