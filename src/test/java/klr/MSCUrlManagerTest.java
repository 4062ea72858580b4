/*
 * Tests MSCUrlManager, MSCOpenUrlRunnable and ZRBitmapTool against the local server while a screen
 * is running. It covers where answers and failures are delivered, how a cached answer is handed on
 * before a fresh one, the shared loading dialog, the no-network notice and its retry, image
 * display, and file downloads. Seen records what a request passed to its callbacks. request()
 * sends one call, waits until success or failure has arrived, then settles so that a later second
 * answer is recorded too.
 */
package klr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.lorlalin.fengshangquan.ExpertsTeQuan;
import com.lorlalin.fengshangquan.ServerTestBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.tool.MSCTool;
import klr.tool.ZRBitmapTool;
import klr.tool.ZRFileTool;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MSCUrlManagerTest extends ServerTestBase {

	/** What a request handed on. */
	static class Seen extends MSCOpenUrlRunnable {
		/**
		 * One entry per onControl call, holding the data object as text, so tests can count the
		 * cached and fresh answers and look inside them.
		 */
		List<String> controls = new ArrayList<String>();
		MSCJSONObject data;
		String stop;
		boolean onMain;
		boolean dialogShown;

		@Override
		public void onControl(MSCJSONObject json) throws org.json.JSONException {
			// Calls super so that the base handling still runs after the answer is recorded.
			super.onControl(json);
			controls.add(json.optJSONObject("data") + "");
			// Notes whether a dialog was showing while this answer came in, for the loading dialog
			// checks.
			dialogShown = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
		}

		@Override
		public void onTrueControl(MSCJSONObject json, MSCJSONArray array) {
			data = json;
			// Notes whether delivery happened on the main looper.
			onMain = Looper.myLooper() == Looper.getMainLooper();
		}

		@Override
		public void onStop(Exception e, MSCJSONObject json) {
			super.onStop(e, json);
			// Keeps the msg of the failed answer. A non-null stop also ends request()'s wait.
			stop = json.mscGetMsg();
		}
	}

	static MSCMode mode(String id) {
		MSCMode mode = new MSCMode();
		mode.setId(id);
		return mode;
	}

	static Seen request(MSCUrlManager url, String name, String id) throws Exception {
		final Seen seen = new Seen();
		// The parameter name to post, with a mode whose id is the value the server looks up.
		url.initUrl(new MSCPostUrlParam(name, mode(id)));
		url.run(seen);
		// Waits for either outcome first, then settle lets a second onControl arrive, such as a
		// fresh answer after a cached one.
		waitFor(() -> seen.data != null || seen.stop != null);
		settle();
		return seen;
	}

	@Before
	public void screen() {
		// Each test starts a screen first, so there is a current activity, which the image test
		// takes from MSCTool.NowActivity.
		start(ExpertsTeQuan.class, new MSCMode());
	}

	@Test
	public void answerReachesOnTrueControlOnTheMainThreadAndFailuresReachOnStop() throws Exception {
		Seen seen = request(new MSCUrlManager("/home/index/getUserInfo"), "userId", "u1");
		assertEquals("王老师", seen.data.optString("name"));
		assertTrue(seen.onMain);
		// An unknown id gives a status 0 answer. Its msg reaches onStop and, once the looper has
		// settled, the latest toast.
		assertEquals("没有这个用户", request(new MSCUrlManager("/home/index/getUserInfo"), "userId", "nobody").stop);
		settle();
		assertEquals("没有这个用户", ShadowToast.getTextOfLatestToast());
		// Nothing listens on port 1 of localhost, so the connection fails and onStop gets that
		// failure's message.
		assertEquals("网络连接失败", request(new MSCUrlManager("http://localhost:1/home"), "userId", "u1").stop);
	}

	@Test
	public void cacheHandsOnTheLastGoodAnswerFirstAndNotAnEqualOneAgain() throws Exception {
		// The first call caches u14 with is_liked 0, and follow then changes it on the server. The
		// third call hands on the cached 0 first and the fresh 1 after it, giving two onControl
		// calls.
		request(new MSCUrlManager("/home/index/getUserInfo"), "userId", "u14");
		request(new MSCUrlManager("/home/expert/follow"), "userId", "u14");
		List<String> controls = request(new MSCUrlManager("/home/index/getUserInfo"), "userId", "u14").controls;
		assertEquals(2, controls.size());
		assertTrue(controls.get(0).contains("\"is_liked\":0"));
		assertTrue(controls.get(1).contains("\"is_liked\":1"));
		// A fourth call gets one onControl, because the fresh answer equals the cached one.
		assertEquals(1, request(new MSCUrlManager("/home/index/getUserInfo"), "userId", "u14").controls.size());
		MSCUrlManager noCache = new MSCUrlManager("/home/index/getUserInfo");
		// With setShowLoadingNoCache, only the fresh answer is handed on, and a ProgressDialog is
		// showing while the answer arrives. The dialog is closed afterwards.
		noCache.setShowLoadingNoCache();
		Seen seen = request(noCache, "userId", "u14");
		assertEquals(1, seen.controls.size());
		assertTrue(seen.dialogShown);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void loadingDialogClosesWhenTheLastRequestEnds() throws Exception {
		Seen first = new Seen();
		Seen second = new Seen();
		// Two loading requests run at once. Only one dialog is ever shown, and it is closed after
		// both have answered.
		for (Seen seen : new Seen[] {first, second}) {
			MSCUrlManager url = new MSCUrlManager("/home/index/getUserInfo");
			url.setShowLoadingNoCache();
			url.initUrl(new MSCPostUrlParam("userId", mode("u1")));
			url.run(seen);
		}
		waitFor(() -> first.data != null && second.data != null);
		settle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void withoutNetworkTheNoticeRetriesTheRequest() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the request shows the no-network alert instead of delivering
		// anything.
		shadowOf(manager).setActiveNetworkInfo(null);
		Seen seen = new Seen();
		MSCUrlManager url = new MSCUrlManager("/home/index/getUserInfo");
		url.initUrl(new MSCPostUrlParam("userId", mode("u2")));
		url.run(seen);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("网络不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(null, seen.data);
		// The network comes back before the notice's positive button is pressed; pressing it sends
		// the request again.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The banners of earlier home screens load images too and may show their own notice.
		for (android.app.Dialog notice : ShadowDialog.getShownDialogs()) {
			// Only alerts with a positive button are pressed.
			if (notice instanceof AlertDialog && ((AlertDialog) notice).getButton(AlertDialog.BUTTON_POSITIVE) != null) {
				((AlertDialog) notice).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		}
		waitFor(() -> seen.data != null);
		// The retried request still carries the u2 id.
		assertEquals("李医生", seen.data.optString("name"));
	}

	@Test
	public void imagesShowWhatDecodesAndLeaveTheViewOtherwise() throws Exception {
		ImageView view = new ImageView(MSCTool.NowActivity);
		// The image loads in the background; 96 is the width of that PNG file.
		ZRBitmapTool.display(view, "/files/u1.png");
		waitFor(() -> view.getDrawable() != null);
		assertEquals(96, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
		ColorDrawable before = new ColorDrawable();
		view.setImageDrawable(before);
		// A video path gives no bitmap, so the drawable set before has to stay. The sleep and
		// settle give the load time to end first.
		ZRBitmapTool.display(view, "/files/video1.mp4");
		Thread.sleep(300);
		settle();
		assertTrue(view.getDrawable() == before);
	}

	@Test
	public void downloadsSaveTheFileOnceAndRemoveAFailedOne() throws Exception {
		final List<Integer> whats = new ArrayList<Integer>();
		// Records every message a download posts. Here 100 arrives after a saved download, and 99
		// after the failed one.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				whats.add(msg.what);
			}
		};
		byte[] png = Files.readAllBytes(new File("stubs/server/files/u1.png").toPath());
		// A local socket on a free port lets the test decide when the first download gets its
		// answer.
		try (ServerSocket origin = new ServerSocket(0, 5, InetAddress.getByName("localhost"))) {
			// The first download is held open here until the second call for it has returned.
			String address = "http://localhost:" + origin.getLocalPort() + "/u1.png";
			MSCOpenUrlRunnable.urlToFile(address, handler);
			origin.setSoTimeout(10000);
			try (Socket first = origin.accept()) {
				// The second call for the same address is made while the first is still
				// unanswered. The 300 ms accept below shows it never opened another connection.
				MSCOpenUrlRunnable.urlToFile(address, handler);
				BufferedReader request = new BufferedReader(new InputStreamReader(first.getInputStream()));
				while (!request.readLine().isEmpty()) ;
				// Under HTTP/1.0 with no length, the body ends when this try closes the socket.
				first.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes()); // no length
				first.getOutputStream().write(png);
			}
			waitFor(() -> whats.contains(100));
			origin.setSoTimeout(300);
			try {
				origin.accept();
				fail("the address was fetched twice");
			} catch (SocketTimeoutException once) {
			}
		}
		File saved = new File(ZRFileTool.getAppSdFile() + "u1.png");
		assertTrue(java.util.Arrays.equals(png, Files.readAllBytes(saved.toPath())));
		// Downloading the same name again, this time from the server, posts a second 100.
		MSCOpenUrlRunnable.urlToFile(MSCUrlManager.getAddress("/files/u1.png"), handler);
		waitFor(() -> whats.indexOf(100) != whats.lastIndexOf(100));
		File missing = new File(ZRFileTool.getAppSdFile(), "missing.png");
		// The server answers this path with 404. The target file must not be left behind, and 99
		// is posted.
		MSCOpenUrlRunnable.urlToFile(MSCUrlManager.getAddress("/files/missing.png"), missing, handler);
		waitFor(() -> whats.contains(99));
		assertFalse(missing.exists());
	}
}
