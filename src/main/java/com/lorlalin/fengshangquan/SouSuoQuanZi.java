/*
 * Lists titles only, in a ListView built in code. When the starting mode's JSON has a "list"
 * array, those items are shown at once with no request. Otherwise the circles of the chosen region
 * are requested and shown when the request succeeds.
 */
package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorlalin.ZRActivity;

import java.util.ArrayList;
import java.util.List;

import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

import org.json.JSONException;

/**
 * Circle search: the experts of the circle it was started with, or the region's circles.
 */
public class SouSuoQuanZi extends ZRActivity {

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMSCtitle("搜索圈子");
		listView = new ListView(this);
		setContentView(listView);
		MSCJSONArray experts = mscactivitymode.getJson().optJSONArray("list");
		if (experts != null) {
			show(MSCMode.buildList(experts, "img"));
			// Returning here keeps the region request from replacing the list that was given.
			return;
		}
		MSCUrlManager mscUrlManager = new MSCUrlManager("/home/region/getExpertsByIndex");
		mscUrlManager.initUrl(new MSCPostUrlParam("region2", ZRApplication.nowchooseloc));
		mscUrlManager.run(new MSCOpenUrlRunnable() {
			@Override
			public void onTrueControl(MSCJSONObject json, MSCJSONArray array) throws JSONException {
				super.onTrueControl(json, array);
				show(MSCMode.buildList(array, "circle_id"));
			}
		});
	}

	/**
	 * Each call sets a new adapter, so the titles shown are those of the last call.
	 */
	void show(List<MSCMode> modes) {
		List<String> titles = new ArrayList<String>();
		for (MSCMode mode : modes) {
			titles.add(mode.getTitle());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}
}
