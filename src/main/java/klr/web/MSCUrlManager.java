package klr.web;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import klr.R;
import klr.mode.MSCBoolean;
import klr.mode.MSCJSONObject;
import klr.tool.MSCApplication;
import klr.tool.MSCTool;
import klr.tool.ZRThreadTool;

import org.json.JSONException;

/**
 * A request to the server: a path and the values it posts, form-encoded, to the server setting
 * (R.string.msc_server) plus the path.
 */
public class MSCUrlManager {

	/** Counts the requests under way for the one loading dialog. */
	static final MSCBoolean loading = new MSCBoolean();

	String path;
	MSCPostUrlParam[] params = {};
	public int urltype = MSCOpenUrlRunnable.json类型;
	/** Hands on the last good answer of the same request first. */
	public boolean isLoadCache = true;
	public boolean isShowDialog;
	public MSCBoolean mscBoolean = loading;
	/** The page of a list, posted when above 0. */
	public int page;

	public MSCUrlManager(String path) {
		this.path = path;
	}

	public void initUrl(MSCPostUrlParam... params) {
		this.params = params;
	}

	public void setShowLoadingNoCache() {
		isLoadCache = false;
		isShowDialog = true;
	}

	/** The key of the request in the cache: the path and the posted values. */
	public String getMscUlrKey() {
		return path + "?" + getBody();
	}

	/** The whole address of a path on the server; a whole address stays as it is. */
	public static String getAddress(String path) {
		return path.startsWith("http") ? path : MSCApplication.context.getString(R.string.msc_server) + path;
	}

	public URL GetUrl() throws MalformedURLException {
		return new URL(getAddress(path));
	}

	String getBody() {
		StringBuilder body = new StringBuilder();
		try {
			for (MSCPostUrlParam param : params) {
				body.append(param.name).append('=').append(URLEncoder.encode(param.value, "UTF-8")).append('&');
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		if (page > 0) {
			body.append("page=").append(page);
		}
		return body.toString();
	}

	/**
	 * Posts the request and reads the answer, which keeps its key. A good answer is kept for the
	 * cache; a connection that fails answers status 0.
	 */
	public MSCJSONObject MscOpenUrlGetMscJson(MSCUrlManager url) throws JSONException {
		MSCJSONObject json;
		try {
			HttpURLConnection connection = (HttpURLConnection) url.GetUrl().openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(url.getBody().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			json = new MSCJSONObject(scanner.hasNext() ? scanner.next() : "{}");
			in.close();
		} catch (IOException e) {
			json = new MSCJSONObject();
			json.put("status", 0);
			json.put("msg", "网络连接失败");
		}
		json.mscurlkey = url.getMscUlrKey();
		if (json.mscIsok()) {
			MSCTool.writeObjectToFile(json.toString(), json.mscurlkey);
		}
		return json;
	}

	/** Runs the request off the main thread; its answer reaches the runnable on the main thread. */
	public void run(MSCOpenUrlRunnable runnable) {
		runnable.init(this);
		ZRThreadTool.execute(runnable);
	}

	@Override
	public String toString() {
		return "MSCUrlManager " + getMscUlrKey();
	}
}
