/*
 * Shows one answer from the mode the screen was started with. A header row is filled the way list
 * answer rows are, and the favourite and like icons follow that mode's flags. Below them come the
 * answer's comments, requested by its answer id. The comments appear only once that request
 * succeeds.
 */
package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlalin.ZRActivity;
import com.lorlalin.fengshangquan.mode.ViewBuild;
import com.xlistview.XListView;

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
 * An answer, started with its mode: the answer row, its favourite and like marks, and its
 * comments from the server.
 */
public class DaAnInfo extends ZRActivity {

	XListView xListView;
	ImageView daanshoucang;
	ImageView daandianzan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daaninfo);
		ButterKnife.bind(this);
		setMSCtitle("回答详情");
		// Inflated with the list as parent, for its layout params, but not attached; addHeaderView
		// attaches it.
		View head = getLayoutInflater().inflate(R.layout.shouyeitemmp3, xListView, false);
		ViewBuild.buildhuida(new ViewBuild.huidaViewHolder(head), mscactivitymode);
		// The last step of buildhuida makes a tap on the row open DaAnInfo with this answer;
		// clearing it keeps the header from reopening this same screen.
		head.setOnClickListener(null);
		xListView.addHeaderView(head);
		// optMscBoolean is true only for "1" or "true" in any case, so a missing flag shows the
		// inactive icon.
		daanshoucang.setImageResource(mscactivitymode.getJson().optMscBoolean("is_collected")
				? R.drawable.msc_active : R.drawable.msc_inactive);
		daandianzan.setImageResource(mscactivitymode.getJson().optMscBoolean("is_liked")
				? R.drawable.msc_active : R.drawable.msc_inactive);
		MSCUrlManager mscUrlManager = new MSCUrlManager("/home/index/getComments");
		mscUrlManager.initUrl(new MSCPostUrlParam("answer_id", mscactivitymode));
		mscUrlManager.run(new MSCOpenUrlRunnable() {
			@Override
			public void onTrueControl(MSCJSONObject json, MSCJSONArray array) throws JSONException {
				super.onTrueControl(json, array);
				List<String> comments = new ArrayList<String>();
				for (MSCMode comment : MSCMode.buildList(array, "content")) {
					// Each comment row is its mode's title and info joined by a full-width colon.
					comments.add(comment.getTitle() + "：" + comment.getInfo());
				}
				xListView.setAdapter(new ArrayAdapter<String>(DaAnInfo.this, android.R.layout.simple_list_item_1, comments));
			}
		});
	}
}
