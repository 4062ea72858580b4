package klr.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class MSCViewTool {

	/** 0 without a network, else the type of the network plus one. */
	public static int GetWebType() {
		ConnectivityManager manager = (ConnectivityManager) MSCApplication.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info == null || !info.isConnected() ? 0 : info.getType() + 1;
	}

	/** Tells that there is no network; its button runs the request again. */
	public static void duanwang(final Duanwangchongshi chongshi) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MSCTool.getActivity()).setMessage("网络不可用")
						.setPositiveButton("重试", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ZRThreadTool.execute(new Runnable() {
									@Override
									public void run() {
										chongshi.chongshi();
									}
								});
							}
						}).show();
			}
		});
	}

	/** Shows the text, from any thread. */
	public static void toast(final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MSCApplication.context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** A debugging note: written to the log only. */
	public static void toastd(String msg) {
		log(msg);
	}

	public static void log(String msg) {
		MSCTool.log(msg);
	}

	/** Calls back with the view once it has its size. */
	public static void getViewWH(final View view, final View.OnClickListener listener) {
		view.post(new Runnable() {
			@Override
			public void run() {
				listener.onClick(view);
			}
		});
	}

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	public static int dip2px(float dip) {
		return (int) (dip * MSCApplication.context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getcolor(int id) {
		return MSCApplication.context.getResources().getColor(id);
	}
}
