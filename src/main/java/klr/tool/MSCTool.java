package klr.tool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

import klr.MSCActivity;
import klr.mode.MSCMode;

public class MSCTool {

	/** The screen in front. */
	public static Activity NowActivity;
	/** The action of the broadcast that sendMSCCode sends, with the code under "code". */
	public static final String MSCCODE = "klr.MSCCODE";
	static ProgressDialog dialog;

	public static Activity getActivity() {
		return NowActivity;
	}

	/** Shows the loading dialog on the screen in front, from any thread. */
	public static void ShowDialog() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (dialog == null && NowActivity != null && !NowActivity.isFinishing()) {
					dialog = ProgressDialog.show(NowActivity, null, "加载中");
				}
			}
		});
	}

	/** Closes the loading dialog, from any thread. */
	public static void DismissDialog() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
	}

	public static void log(String msg) {
		Log.i("MSC", msg);
	}

	/** What writeObjectToFile kept under key, or null. */
	public static <T> T readObjectFromFile(Class<T> c, String key) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cacheFile(key)))) {
			return c.cast(in.readObject());
		} catch (Exception e) {
			return null;
		}
	}

	public static void writeObjectToFile(Object object, String key) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cacheFile(key)))) {
			out.writeObject(object);
		} catch (IOException e) {
			log("缓存失败" + key);
		}
	}

	private static File cacheFile(String key) {
		return new File(MSCApplication.context.getCacheDir(), UUID.nameUUIDFromBytes(key.getBytes()).toString());
	}

	/** Hands the code on to the app's receivers. */
	public static void sendMSCCode(String code) {
		Context context = MSCApplication.context;
		context.sendBroadcast(new Intent(MSCCODE).setPackage(context.getPackageName()).putExtra("code", code));
	}

	/** Opens the screen with the mode, which it finds in mscactivitymode. */
	public static void startMSCActivity(Class<?> activity, MSCMode mode) {
		Context from = NowActivity != null ? NowActivity : MSCApplication.context;
		Intent intent = new Intent(from, activity).putExtra(MSCActivity.MODE, mode);
		if (!(from instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		from.startActivity(intent);
	}

	/** The text to show for a value: empty for none or "null". */
	public static String getStringFormet(String value) {
		return value == null || value.equals("null") ? "" : value.trim();
	}
}
