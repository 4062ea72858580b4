package klr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import klr.mode.MSCActivityData;
import klr.mode.MSCMode;
import klr.tool.MSCTool;

/**
 * Base of the screens: keeps MSCTool.NowActivity on the screen in front, applies its
 * MSCActivityData and finds the pull-to-refresh layout of its list.
 */
public class MSCActivity extends Activity {

	public static final String MODE = "mscactivitymode";
	/** The pull-to-refresh layout in the screen's layout, if it has one. */
	public SmartRefreshLayout swipeRefreshLayout;
	/** The mode the screen was started with; an empty one when none was given. */
	public MSCMode mscactivitymode;
	/** Set before super.onCreate to change them. */
	public MSCActivityData mscActivityData = new MSCActivityData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MSCTool.NowActivity = this;
		if (!mscActivityData.isshowtitle) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		super.onCreate(savedInstanceState);
		mscactivitymode = (MSCMode) getIntent().getSerializableExtra(MODE);
		if (mscactivitymode == null) {
			mscactivitymode = new MSCMode();
		}
		setRequestedOrientation(mscActivityData.windowfangxiang);
		if (!mscActivityData.标题.isEmpty()) {
			setTitle(mscActivityData.标题);
		}
		if (mscActivityData.myactivityanim != 0) {
			overridePendingTransition(mscActivityData.myactivityanim, 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MSCTool.NowActivity = this;
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		swipeRefreshLayout = findRefresh(getWindow().getDecorView());
	}

	private static SmartRefreshLayout findRefresh(View view) {
		if (view instanceof SmartRefreshLayout) {
			return (SmartRefreshLayout) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			SmartRefreshLayout found = findRefresh(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
