package com.lorlalin;

import android.view.View;

import klr.MSCActivity;
import klr.mode.MSCMode;
import klr.tool.MSCTool;
import klr.tool.MSCViewTool;

/**
 * Base of the app's screens.
 */
public class ZRActivity extends MSCActivity {

	public void setMSCtitle(String title) {
		mscActivityData.标题 = title;
		setTitle(title);
	}

	public void toast(String msg) {
		MSCViewTool.toast(msg);
	}

	/** The view's tag as text; empty when it has none. */
	public String getTag(View view) {
		return view.getTag() == null ? "" : view.getTag().toString();
	}

	public void startMSCActivity(Class<?> activity) {
		MSCTool.startMSCActivity(activity, new MSCMode());
	}
}
