package com.lorlalin;

import android.os.Bundle;

import com.lorlalin.fengshangquan.ZRApplication;
import com.lorlalin.fengshangquan.ZRTabShouYe;

import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCUrlManager;

import org.json.JSONException;

/**
 * The launcher: loads the app's settings from the server, then shows the home tab.
 */
public class ZRTabMain extends ZRActivity {

	static MSCJSONObject config = new MSCJSONObject();

	/** A setting of the app, empty until the server gave it. */
	public static String optString(String key) {
		return config.optString(key);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MSCUrlManager mscUrlManager = new MSCUrlManager("/home/index/getConfig");
		mscUrlManager.setShowLoadingNoCache();
		mscUrlManager.run(new MSCOpenUrlRunnable() {
			@Override
			public void onControl(MSCJSONObject json) throws JSONException {
				super.onControl(json);
				if (json.mscIsok()) {
					config = json.mscGetTrueJson();
					ZRApplication.nowchooseloc = new MSCMode(config.optJSONObject("region"));
				}
				startMSCActivity(ZRTabShouYe.class);
				finish();
			}
		});
	}
}
