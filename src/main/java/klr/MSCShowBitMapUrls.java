/*
 * Builds a horizontal RecyclerView with a PagerSnapHelper, so each swipe settles on one item. It
 * fills the list from the "list" array of the starting mode's JSON, then jumps to the starting
 * index.
 */
package klr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlalin.PlayMp3orMp4;

import klr.adaper.ZRRecAdapter;
import klr.adaper.ZRRecViewHolder;
import klr.mode.MSCMode;
import klr.tool.MSCTool;
import klr.tool.ZRBitmapTool;
import klr.web.MSCUrlManager;

/**
 * Shows the pictures of the list it was started with (MSCMode(MSCJSONArray)), one a page, from
 * the item whose index is the mode's id. A video item (type 3) shows its _nail.jpg picture and a
 * tap plays it.
 */
public class MSCShowBitMapUrls extends MSCActivity {

	RecyclerView recyclerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recyclerView = new RecyclerView(this);
		setContentView(recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		new PagerSnapHelper().attachToRecyclerView(recyclerView);
		ZRRecAdapter adapter = new ZRRecAdapter() {
			@Override
			public ZRRecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return new ZRRecViewHolder(inflater.inflate(R.layout.item_image, parent, false));
			}

			@Override
			public void onBindViewHolder(ZRRecViewHolder holder, int position) {
				final MSCMode item = getItemMode(position);
				boolean video = item.optString("type").equals("3");
				ZRBitmapTool.display((ImageView) holder.itemView, video
						? item.optString("url").replace(".mp4", "_nail.jpg") : MSCMode.buildImg(item.getJson()));
				// The listener is cleared for pictures because holders are recycled: a holder that
				// last showed a video would otherwise still play that video when tapped.
				holder.itemView.setOnClickListener(!video ? null : new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MSCMode media = new MSCMode();
						// The url goes through MSCUrlManager.getAddress before it is handed to the
						// player.
						media.info = MSCUrlManager.getAddress(item.optString("url"));
						MSCTool.startMSCActivity(PlayMp3orMp4.class, media);
					}
				});
			}
		};
		adapter.list.addAll(MSCMode.buildList(mscactivitymode.getJson().optJSONArray("list"), "url"));
		recyclerView.setAdapter(adapter);
		// The id must be decimal text or parseInt throws; an id of "2" opens on the third item.
		recyclerView.scrollToPosition(Integer.parseInt(mscactivitymode.getId()));
	}
}
