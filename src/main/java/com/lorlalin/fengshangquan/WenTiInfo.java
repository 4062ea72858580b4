/*
 * Shows one question as a header row, from the mode the screen was started with, and below it the
 * answers requested by its question id. Each answer row is filled by ViewBuild.buildhuida. A tap
 * on the row opens DaAnInfo, its play button plays the audio and its expert image opens
 * ExpertsHome.
 */
package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorlalin.ZRActivity;
import com.lorlalin.fengshangquan.mode.ViewBuild;
import com.xlistview.XListView;

import klr.adaper.MSCXListViewManager;
import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

import org.json.JSONException;

/**
 * A question, started with its mode: the question row and its answers from the server.
 */
public class WenTiInfo extends ZRActivity {

	XListView xListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wentiinfo);
		ButterKnife.bind(this);
		setMSCtitle("问题详情");
		View head = getLayoutInflater().inflate(R.layout.iwendalayout, xListView, false);
		new ViewBuild.WenTiViewHolder(head).build(mscactivitymode);
		// WenTiViewHolder.build made a tap on the header open WenTiInfo with this question;
		// clearing it keeps the header from opening the same screen again.
		head.setOnClickListener(null);
		xListView.addHeaderView(head);
		MSCUrlManager mscUrlManager = new MSCUrlManager("/home/index/getAnswersByQuestion");
		mscUrlManager.initUrl(new MSCPostUrlParam("question_id", mscactivitymode));
		mscUrlManager.run(new MSCOpenUrlRunnable() {
			@Override
			public void onTrueControl(MSCJSONObject json, MSCJSONArray array) throws JSONException {
				super.onTrueControl(json, array);
				xListView.setAdapter(new MSCXListViewManager(MSCMode.buildList(array, "info")) {
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						// Every row is inflated anew, without reusing convertView.
						View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouyeitemmp3, parent, false);
						ViewBuild.buildhuida(new ViewBuild.huidaViewHolder(row), list.get(position));
						return row;
					}
				});
			}
		});
	}
}
