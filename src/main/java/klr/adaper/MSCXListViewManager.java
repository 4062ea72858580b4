package klr.adaper;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

import klr.mode.MSCMode;

/**
 * Rows of modes; setMSCListView shows them all in a LinearLayout.
 */
public abstract class MSCXListViewManager extends BaseAdapter {

	public LayoutInflater inflater;
	public List<MSCMode> list;

	public MSCXListViewManager(List<MSCMode> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MSCMode getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Replaces the layout's views by one row a mode. */
	public void setMSCListView(LinearLayout layout) {
		inflater = LayoutInflater.from(layout.getContext());
		layout.removeAllViews();
		for (int i = 0; i < getCount(); i++) {
			layout.addView(getView(i, null, layout));
		}
	}
}
