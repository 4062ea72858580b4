package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlalin.ZRActivity;
import com.lorlalin.fengshangquan.adapter.MainChildAdapter;

import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

import org.json.JSONException;

/**
 * An expert's page, started with that expert's mode: the header and the expert's answers or
 * unanswered questions.
 */
public class ExpertsHome extends ZRActivity {

	TextView 是否关注;
	RecyclerView recyclerView;
	View ehmylayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expertshome);
		ButterKnife.bind(this);
		setMSCtitle("专家主页");
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		initadapter(new MSCUrlManager(MainChildAdapter.isswitch
				? "/home/index/getAnswersByUser" : "/home/index/notAnswerQuestions"));
	}

	/** Shows the page anew, its list loaded from the request for this expert. */
	public void initadapter(MSCUrlManager mscUrlManager) {
		mscUrlManager.initUrl(new MSCPostUrlParam("userId", mscactivitymode));
		MainChildAdapter adapter = new MainChildAdapter(mscactivitymode);
		recyclerView.setAdapter(adapter);
		adapter.setUrl(mscUrlManager);
	}

	public TextView get是否关注() {
		return 是否关注;
	}

	/** Follows the expert; the page then shows 已关注. */
	public void onClick_ExpertsHome(View view) {
		MSCUrlManager mscUrlManager = new MSCUrlManager("/home/expert/follow");
		mscUrlManager.setShowLoadingNoCache();
		mscUrlManager.initUrl(new MSCPostUrlParam("userId", mscactivitymode));
		mscUrlManager.run(new MSCOpenUrlRunnable() {
			@Override
			public void onTrueControl(MSCJSONObject json, MSCJSONArray array) throws JSONException {
				super.onTrueControl(json, array);
				是否关注.setText("已关注");
			}
		});
	}
}
