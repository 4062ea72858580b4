/*
 * Performs a URL request and delivers the result to overridable callbacks on the main thread.
 * run() does the blocking work: it optionally posts cached JSON first (What缓存), then fetches a
 * Bitmap or JSON and posts it (What网络). handleMessage dispatches each result to onControl,
 * onTrueControl or onStop. The url manager supplies the type, cache key and dialog flag, and its
 * mscBoolean counter is pushed before the fetch and popped as each message is handled. The static
 * urlToFile methods download a URL to a file, report progress through an optional Handler and
 * ignore a URL that is already downloading.
 */
package klr.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import klr.MSCActivity;
import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.tool.Duanwangchongshi;
import klr.tool.MSCTool;
import klr.tool.MSCViewTool;
import klr.tool.ZRFileTool;
import klr.tool.ZRThreadTool;

import org.json.JSONException;

public abstract class MSCOpenUrlRunnable extends Handler implements
		Runnable, Duanwangchongshi {

	/**
	 * The type codes pick the fetch in run(); 无网络 replaces the type when no connection is found.
	 */
	public static final int 无网络 = 999;
	public static final int 图片类型 = 123;
	public static final int json类型 = 111;
	MSCJSONObject 		   mscjsonObject;
	private int            type;
	public MSCUrlManager url;
	/**
	 * What缓存 marks a message carrying cached JSON, and What网络 marks one carrying the network
	 * result.
	 */
	public static final int What缓存 = 1;
	public static final int What网络 = 2;
	/**
	 * When true, run() turns the loading dialog off for this request.
	 */
	boolean isbackgroud;
	/**
	 * Kept so that handleMessage can compare the later network result with the cached copy.
	 */
	private MSCJSONObject mscCachejson;
	/**
	 * Set false when the cache is posted and true when the network message is handled; it decides
	 * whether that comparison runs.
	 */
	private boolean iswebloading;

	public MSCOpenUrlRunnable(boolean bol) {
		this();
		this.isbackgroud = bol;
	}

	/**
	 * Binding to the main looper makes handleMessage and every on* callback run on the UI thread,
	 * whichever thread calls run().
	 */
	public MSCOpenUrlRunnable() {
		super(Looper.getMainLooper());
	}

	public MSCOpenUrlRunnable(MSCUrlManager url) {
		this();
		init(url);
	}

	/**
	 * Must run before run(), either directly or through the constructor; otherwise url is null
	 * when run() reads it.
	 */
	public void init(MSCUrlManager url) {
		this.url = url;
		this.type = url.urltype;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = What网络;
		// The cache is read before the network check, so cached data is still delivered offline;
		// an empty or unparsable cache forces the dialog on.
		if (url.isLoadCache) {
			try {
				String cache = MSCTool.readObjectFromFile(String.class,
						url.getMscUlrKey());
				if (cache != null && !cache.isEmpty()) {
					Message twdmsg = new Message();
					twdmsg.what = What缓存;
					mscCachejson = new MSCJSONObject(cache);
					twdmsg.obj = mscCachejson;
					iswebloading = false;
					sendMessage(twdmsg);
				} else {
					url.isShowDialog = true;
				}
			} catch (JSONException e) {
				MSCTool.log("预加载失败");
				url.isShowDialog = true;
			}
		}
		// With no connection the request stops without a network message, and duanwang receives
		// this object so it can call chongshi() later.
		if (MSCViewTool.GetWebType() == 0) {
			type = 无网络;
			MSCViewTool.duanwang(this);
			return;
		}
		// Background requests never show the dialog; otherwise a false is pushed onto the counter,
		// which shows the dialog if the counter was empty.
		if (isbackgroud)
			url.isShowDialog = false;
		if (url.isShowDialog)
			url.mscBoolean.add(false);
		switch (type) {
		case 图片类型:
			// Fetch errors are only printed, so message.obj stays null and handleMessage receives
			// a null Bitmap or falls back to an empty MSCJSONObject.
			try {
				message.obj = getfileforbitmap(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case json类型:
			try {
				message.obj = url.MscOpenUrlGetMscJson(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// An unknown type only raises a toast, and the message is still sent.
		default:
			MSCViewTool.toast("未知的网络请求类型:" + type);
			break;
		}
		sendMessage(message);
	}

	private Bitmap getfileforbitmap(MSCUrlManager mscUrlManager)
			throws Exception {
		URL uri = mscUrlManager.GetUrl();
		InputStream in = uri.openStream();
		// decodeStream returns null when the data cannot be decoded, so onControl(Bitmap) can
		// receive null.
		Bitmap mBitmap = BitmapFactory.decodeStream(in);
		in.close();
		return mBitmap;
	}

	@Override
	public void chongshi() {
		// init resets the type from the manager, clearing the 无网络 set by run(), before the request
		// is rerun on the calling thread.
		init(url);
		run();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The cache message is sent first, so it is handled while iswebloading is still false and
		// skips the comparison below.
		if (msg.what == What网络) {
			iswebloading = true;
		}
		MSCViewTool.log(msg.what + "msg.what" + iswebloading + System.currentTimeMillis());
		// Each handled message pops one counter entry; a pop on an empty counter only dismisses
		// the dialog.
		if (url.isShowDialog)
			url.mscBoolean.add(true);
		switch (type) {
		case 图片类型:
			onControl((Bitmap) msg.obj);
			break;
		default:
			// With no cached copy, the network result is compared with an empty object.
			if (mscCachejson == null)
				mscCachejson = new MSCJSONObject();
			mscjsonObject = (MSCJSONObject) msg.obj;
			if (mscjsonObject == null)
				mscjsonObject = new MSCJSONObject();
			if (iswebloading) {
				// When getJsonIsOnw reports that the network result matches the cache, no callback
				// runs for this message.
				if (MSCJSONObject.getJsonIsOnw(mscCachejson, mscjsonObject)) {
					MSCTool.log("网络上的数据和本地相同,不需要刷新方法"
							+ mscjsonObject.getMscurlkey());
					return;
				}
			} else {
				MSCTool.log("调用了缓存json:" + mscjsonObject.toString());
			}
			// onControl always runs first. mscIsok then selects onTrueControl with the extracted
			// object and array, or onStop with a blank exception. An exception thrown by any of
			// these callbacks also goes to onStop.
			try {
				onControl(mscjsonObject);
				if (mscjsonObject.mscIsok()) {
					onTrueControl(mscjsonObject.mscGetTrueJson(),
							mscjsonObject.mscGetTrueJsonArray());
					MSCTool.log("调用了onTrueControl"
							+ mscjsonObject.getMscurlkey());
				} else {
					onStop(new Exception(), mscjsonObject);
				}
			} catch (Exception e) {
				e.printStackTrace();
				onStop(e, mscjsonObject);
			}

			break;
		}

	}

	public void onControl(Bitmap bitmap) {
	}

	/**
	 * The default handler ends pull-to-refresh and load-more on the current MSCActivity, so an
	 * override that skips super leaves those indicators running.
	 */
	public void onControl(MSCJSONObject mscjsonObject) throws JSONException {
		//写你的json规则

		MSCViewTool.log(mscjsonObject.getMscurlkey() + "执行了:onControl(MSCJSONObject mscjsonObject) " + mscjsonObject.toString());
		if (MSCTool.getActivity() instanceof MSCActivity) {
			MSCActivity mscActivity = (MSCActivity) MSCTool.getActivity();
			if (mscActivity.swipeRefreshLayout != null) {
				mscActivity.swipeRefreshLayout.finishRefresh();
				mscActivity.swipeRefreshLayout.finishLoadMore();
			}
		}

	}

	public void onTrueControl(MSCJSONObject mscjsonObject, MSCJSONArray mscjsonArray) throws JSONException {
		//写你的true条件
		MSCTool.log(mscjsonObject.getMscurlkey() + "执行了:onTrueControl(MSCJSONObject mscjsonObject)" + mscjsonObject.toString()
				+ "\r执行了:onTrueControl(MSCJSONArray mscjsonArray)" + mscjsonArray.toString());
	}

	public void onStop(Exception e, MSCJSONObject mscjsonObject) {
		// Null arguments are replaced so that the log line and the toast below always get objects.
		if (e == null)
			e = new Exception("null:e");
		if (mscjsonObject == null)
			mscjsonObject = new MSCJSONObject();
		MSCTool.log(mscjsonObject.getMscurlkey() + "onStop(Exception e, MSCJSONObject mscjsonObject)");
		if (url != null) {
			MSCViewTool.log("MSCOpenUrlRunnableException" + url.toString());
		}
		MSCViewTool.toast(mscjsonObject.mscGetMsg());
	}

	/**
	 * Shows the message of the last JSON result handled, if there is one.
	 */
	public void toast_mscGetMsg() {
		if (mscjsonObject != null) {
			MSCViewTool.toast(mscjsonObject.mscGetMsg());
		}
	}

	/**
	 * Synchronized list of URLs being downloaded, used to ignore repeat requests for the same URL
	 * until the current one finishes.
	 */
	static List<String> downlinelists = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * 下载
	 */
	public static void urlToFile(final String urla, final File newFilepath, final Handler handle) {
		// The Handler receives what=0 with the total length in arg1 (plus bytes so far in arg2 for
		// progress), what=100 on completion and what=99 on failure.
		if (downlinelists.contains(urla))
			return;
		downlinelists.add(urla);
		// Without a handler, the global dialog stays up for the whole download and is dismissed in
		// finally.
		if (handle == null)
			MSCTool.ShowDialog();
		ZRThreadTool.execute(new Runnable() {

			@Override
			public void run() {
				InputStream inputStream = null;
				OutputStream ops = null;
				try {
					URL url = new URL(urla);
					URLConnection connection = url.openConnection();
					// getContentLength returns -1 when the server sends no length, and that value
					// is passed on in arg1.
					int cLength = connection.getContentLength();
					Message message = new Message();
					//设置总长度
					message.arg1 = cLength;
					if (handle != null)
						handle.sendMessage(message);
					inputStream = connection.getInputStream();
					byte[] fileBytes = new byte[1024];
					int growfi = 0;
					ops = new FileOutputStream(newFilepath);
					while (true) {
						int io = inputStream.read(fileBytes);
						if (io != -1) {
							growfi = growfi + io;
							ops.write(fileBytes, 0, io);
							//防止串发送消息
							if (handle != null && growfi / 10240 % 10 == 0) {
								// Progress is sent only while growfi/10240%10 is 0: 5000 bytes
								// gives 0 and is sent, 20480 gives 2 and is skipped, and 102400
								// gives 10%10=0 and is sent.
								Message message2 = new Message();
								message2.arg1 = cLength;
								message2.arg2 = growfi;
								handle.sendMessage(message2);
							}
						} else {
							break;
						}
					}
					ops.close();
					inputStream.close();
					// what=100 means the whole length arrived; without a length (-1), the whole stream.
					if (handle != null&&(cLength<0||growfi==cLength)) {
						Message message2 = new Message();
						message2.what = 100;
						handle.sendMessage(message2);
					}

				} catch (IOException e) {
					// On I/O failure the handler gets what=99, both streams are closed quietly and
					// the partial file is deleted.
					MSCViewTool.toast("下载异常"+e.getMessage());
					e.printStackTrace();
					Message message = new Message();
					message.what = 99;
					if (handle != null) {
						handle.sendMessage(message);
					}
					try {
						if (ops != null)
							ops.close();
						if (inputStream != null)
							inputStream.close();
					} catch (IOException closing) {
					}
					//清理不完整文件
					if (newFilepath != null && newFilepath.isFile()) {
						newFilepath.delete();
						newFilepath.deleteOnExit();
					}
				} finally {
					// Runs on success and failure alike, so the URL can be requested again and a
					// dialog shown without a handler is closed.
					downlinelists.remove(urla);
					if (handle == null)
						MSCTool.DismissDialog();
				}
			}
		});
	}

	/**
	 * 下载到应用目录
	 */
	public static void urlToFile(String msc, Handler handle) {
		// The target is the app directory from ZRFileTool joined with a file name derived from the
		// URL.
		urlToFile(msc, new File(ZRFileTool.getAppSdFile() + ZRFileTool.getUrlFilePathName(msc)), handle);
	}
}
