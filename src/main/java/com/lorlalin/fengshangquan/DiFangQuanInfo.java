/*
 * Fills a local-activity page from the JSON of the mode it was started with, and makes no request.
 * It sets the text fields, shows the signed-up users as a grid and shows the pictures as a
 * horizontal strip. Sections with no data are hidden: the activity-time row when that time is
 * empty, and the picture strip when there are no images. The favourite and sign-up labels switch
 * on the is_collected and is_signed flags.
 */
package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlalin.ZRActivity;

import klr.adaper.MSCXListViewManager;
import klr.adaper.ZRRecAdapter;
import klr.adaper.ZRRecViewHolder;
import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.tool.MSCViewTool;
import klr.tool.ZRBitmapTool;

/**
 * A local activity, started with its mode (a slide or an expert's shared activity).
 */
public class DiFangQuanInfo extends ZRActivity {

	TextView difangquaninfotitle;
	ImageView iavatar;
	TextView idifangquanname;
	TextView idifangquantime;
	TextView idifangquanliulan;
	TextView difangquaninfoinfo;
	TextView difangquaninfoactivitytime;
	View difangquaninfoactivitytimelayout;
	TextView difangquaninfoLoc;
	TextView difangquaninfoPrice;
	TextView difangquaninfoBaoming;
	TextView shoucang;
	TextView baoming;
	GridView ibaomingrens;
	RecyclerView recgallery;
	View zrshowimglayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.difangquaninfo);
		ButterKnife.bind(this);
		setMSCtitle("地方圈");
		MSCJSONObject json = mscactivitymode.getJson();
		difangquaninfotitle.setText(json.optString("title"));
		ZRBitmapTool.display(iavatar, json.optString("user_avatar"));
		idifangquanname.setText(json.optString("user_name"));
		idifangquantime.setText(json.optString("time"));
		// optInt gives 0 for a missing count, so the label then reads "0浏览"; the sign-up count
		// below works the same way.
		idifangquanliulan.setText(json.optInt("views") + "浏览");
		difangquaninfoinfo.setText(json.optString("content"));
		difangquaninfoactivitytime.setText(json.optString("activity_time"));
		difangquaninfoactivitytimelayout.setVisibility(MSCViewTool.isEmpty(json.optString("activity_time")) ? View.GONE : View.VISIBLE);
		difangquaninfoLoc.setText(json.optString("address"));
		difangquaninfoPrice.setText(json.optString("price"));
		difangquaninfoBaoming.setText(json.optInt("sign_number") + "人报名");
		shoucang.setText(json.optMscBoolean("is_collected") ? "已收藏" : "收藏");
		baoming.setText(json.optMscBoolean("is_signed") ? "已报名" : "报名");
		ibaomingrens.setAdapter(new MSCXListViewManager(MSCMode.buildList(json.optJSONArray("signs"), "img")) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A fresh cell is inflated for every position and convertView is not reused; each
				// cell shows the user's title, with the image loaded from the mode's info.
				View cell = getLayoutInflater().inflate(R.layout.shouyeheaduser, parent, false);
				((TextView) cell.findViewById(R.id.shouyeheadusertitle)).setText(list.get(position).getTitle());
				ZRBitmapTool.display((ImageView) cell.findViewById(R.id.shouyeheaduserimg), list.get(position).getInfo());
				return cell;
			}
		});
		ZRRecAdapter gallery = new ZRRecAdapter() {
			@Override
			public ZRRecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return new ZRRecViewHolder(inflater.inflate(R.layout.item_image, parent, false));
			}

			@Override
			public void onBindViewHolder(ZRRecViewHolder holder, int position) {
				ZRBitmapTool.display((ImageView) holder.itemView, getItemMode(position).getInfo());
			}
		};
		// The gallery's list is filled directly and setUrl is never called, so its own load
		// returns at once and a pull-to-refresh, if the layout has one, makes no request.
		gallery.list.addAll(MSCMode.buildList(json.optJSONArray("imgs"), "img"));
		zrshowimglayout.setVisibility(gallery.list.isEmpty() ? View.GONE : View.VISIBLE);
		// Horizontal, so the pictures scroll sideways in one row.
		recgallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		recgallery.setAdapter(gallery);
	}
}
