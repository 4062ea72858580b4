/*
 * Home tab: a RecyclerView whose ShouYeAdapter loads answers page by page for the chosen region.
 */
package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlalin.ZRActivity;
import com.lorlalin.fengshangquan.adapter.ShouYeAdapter;

import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

/**
 * The home tab: the region's circles, experts and slides above its list of answers.
 */
public class ZRTabShouYe extends ZRActivity {

	RecyclerView recyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zrtabshouye);
		ButterKnife.bind(this);
		setMSCtitle("首页");
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		ShouYeAdapter adapter = new ShouYeAdapter();
		recyclerView.setAdapter(adapter);
		MSCUrlManager mscUrlManager = new MSCUrlManager("/home/index/getAnswers");
		// region2 is posted from nowchooseloc, which ZRTabMain sets from the server settings
		// before it starts this screen.
		mscUrlManager.initUrl(new MSCPostUrlParam("region2", ZRApplication.nowchooseloc));
		// setUrl loads page 1 at once; later pages come through the adapter when the screen loads
		// more.
		adapter.setUrl(mscUrlManager);
	}
}
