package klr.adaper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import klr.MSCActivity;
import klr.R;
import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.tool.MSCTool;
import klr.tool.MSCViewTool;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCUrlManager;

import org.json.JSONException;

/**
 * A list under topview head rows, loaded page by page from an MSCUrlManager. An empty list shows
 * one placeholder row (GetGongMode). The screen's pull-to-refresh reloads the first page and
 * loading more asks the next one.
 */
public class ZRRecAdapter extends RecyclerView.Adapter<ZRRecViewHolder> {

	/** The view type of the placeholder row. */
	public static final int GONG = -1;
	public LayoutInflater inflater;
	/** How many head rows stand above the list. */
	public int topview;
	public MSCMode config;
	public List<MSCMode> list = new ArrayList<MSCMode>();
	Activity activity = MSCTool.getActivity();
	MSCUrlManager mscUrlManager;
	int page = 1;

	public ZRRecAdapter() {
		inflater = LayoutInflater.from(activity);
	}

	public Activity getActivity() {
		return activity;
	}

	/** The placeholder row of an empty list: its title and, under "img", an image resource id. */
	public MSCMode GetGongMode() {
		return new MSCMode("暂无数据");
	}

	/** Makes the placeholder row; null for the types that a subclass makes. */
	@Override
	public ZRRecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType != GONG) {
			return null;
		}
		View view = inflater.inflate(R.layout.zrgong, parent, false);
		MSCMode gong = GetGongMode();
		((TextView) view.findViewById(R.id.zrgongtitle)).setText(gong.getTitle());
		if (!MSCViewTool.isEmpty(gong.optString("img"))) {
			((ImageView) view.findViewById(R.id.zrgongimg)).setImageResource(Integer.parseInt(gong.optString("img")));
		}
		return new ZRRecViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ZRRecViewHolder holder, int position) {
	}

	@Override
	public int getItemViewType(int position) {
		return list.isEmpty() && position >= topview ? GONG : 0;
	}

	@Override
	public int getItemCount() {
		return topview + Math.max(list.size(), 1);
	}

	public MSCMode getItemMode(int position) {
		return list.get(position - topview);
	}

	/** Loads the list from the request, from its first page. */
	public void setUrl(MSCUrlManager mscUrlManager) {
		this.mscUrlManager = mscUrlManager;
		onRefresh();
	}

	public void onRefresh() {
		page = 1;
		load();
	}

	public void onLoadMore() {
		page++;
		load();
	}

	private void load() {
		if (mscUrlManager == null) {
			return;
		}
		final int nowpage = page;
		mscUrlManager.page = nowpage;
		mscUrlManager.run(new MSCOpenUrlRunnable() {
			@Override
			public void onTrueControl(MSCJSONObject json, MSCJSONArray array) throws JSONException {
				super.onTrueControl(json, array);
				if (nowpage == 1) {
					list.clear();
				}
				list.addAll(MSCMode.buildList(array, "info"));
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		if (activity instanceof MSCActivity && ((MSCActivity) activity).swipeRefreshLayout != null) {
			((MSCActivity) activity).swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(@NonNull RefreshLayout refreshLayout) {
					ZRRecAdapter.this.onRefresh();
				}
			});
			((MSCActivity) activity).swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
					ZRRecAdapter.this.onLoadMore();
				}
			});
		}
	}

	public void toast(String msg) {
		MSCViewTool.toast(msg);
	}
}
