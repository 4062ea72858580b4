package klr.tool;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the tools.
 */
public class MSCApplication extends Application {

	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	public static int getWindow_width() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
