package com.lorlalin.fengshangquan.mode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalin.PlayMp3orMp4;
import com.lorlalin.fengshangquan.DaAnInfo;
import com.lorlalin.fengshangquan.ExpertsHome;
import com.lorlalin.fengshangquan.R;
import com.lorlalin.fengshangquan.WenTiInfo;

import klr.adaper.ZRRecViewHolder;
import klr.mode.MSCMode;
import klr.tool.MSCTool;
import klr.tool.ZRBitmapTool;
import klr.web.MSCUrlManager;

/**
 * Fills the answer rows (shouyeitemmp3) and question rows (iwendalayout).
 */
public class ViewBuild {

	/** A question row; a tap opens WenTiInfo with the question. */
	public static class WenTiViewHolder extends ZRRecViewHolder {
		/** 1 in the expert's own page. */
		public int isexhome;
		TextView title;
		TextView user;
		TextView time;

		public WenTiViewHolder(View view) {
			super(view);
			title = view.findViewById(R.id.iwendatitle);
			user = view.findViewById(R.id.iwendauser);
			time = view.findViewById(R.id.iwendatime);
		}

		public void build(final MSCMode mode) {
			title.setText(mode.getTitle());
			user.setText(mode.optString("user"));
			time.setText(mode.optString("time"));
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MSCTool.startMSCActivity(WenTiInfo.class, mode);
				}
			});
		}
	}

	/** An answer row: its question, the answering expert and a play button. */
	public static class huidaViewHolder extends ZRRecViewHolder {
		public WenTiViewHolder wentiHolder;
		ImageView img;
		TextView name;
		View play;

		public huidaViewHolder(View view) {
			super(view);
			wentiHolder = new WenTiViewHolder(view);
			img = view.findViewById(R.id.ihuidaimg);
			name = view.findViewById(R.id.ihuidaname);
			play = view.findViewById(R.id.ihuidaplay);
		}
	}

	/**
	 * Fills an answer row. A tap on the expert opens the expert's page, except in that page
	 * (isexhome 1); the play button plays the answer's audio (info); a tap on the row opens DaAnInfo.
	 */
	public static void buildhuida(final huidaViewHolder holder, final MSCMode mode) {
		holder.wentiHolder.build(new MSCMode(mode.getJson().optJSONObject("question")));
		final MSCMode expert = new MSCMode(mode.getJson().optJSONObject("expert"));
		holder.name.setText(expert.getTitle());
		ZRBitmapTool.display(holder.img, expert.getJson());
		holder.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.wentiHolder.isexhome != 1) {
					MSCTool.startMSCActivity(ExpertsHome.class, expert);
				}
			}
		});
		holder.play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MSCMode media = new MSCMode(mode.getTitle());
				media.info = MSCUrlManager.getAddress(mode.getInfo());
				MSCTool.startMSCActivity(PlayMp3orMp4.class, media);
			}
		});
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MSCTool.startMSCActivity(DaAnInfo.class, mode);
			}
		});
	}
}
