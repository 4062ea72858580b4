package klr.adaper;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ZRRecViewHolder extends RecyclerView.ViewHolder {

	public ZRRecViewHolder(View itemView) {
		super(itemView);
	}

	/** The screen that the row is shown in. */
	public Activity getActivity() {
		return (Activity) itemView.getContext();
	}
}
