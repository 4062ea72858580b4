/*
 * RecyclerView that, when MSCTool.NowActivity is an MSCActivity, links scrolling to that
 * activity's SwipeRefreshLayout. Each setAdapter call installs a scroll listener that allows
 * pull-to-refresh only while the list sits at its top. The nested RecyclerAdapter shows each
 * MSCMode's title in a bare TextView created per row, reading from the array it was constructed
 * with.
 */
package klr.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import klr.MSCActivity;
import klr.mode.MSCMode;
import klr.tool.MSCTool;

public class MSCRecyclerView extends RecyclerView {
    public MSCRecyclerView(Context context) {
        super(context);
    }

    public MSCRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MSCRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The listener that setAdapter added last. */
    private OnScrollListener refreshListener;

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // 找到 SwipeRefreshLayout
        if (MSCTool.NowActivity instanceof MSCActivity) {
            // Each setAdapter call replaces the scroll listener that an earlier one added.
            removeOnScrollListener(refreshListener);
            // Assigning inside the call keeps a handle on the new listener, so the next setAdapter
            // can remove it before adding another.
            addOnScrollListener(refreshListener = new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Top of the first attached child, or -1 when that child is not item 0. With no
                    // children it is 0, so refresh stays enabled on an empty list.
                    int topRowVerticalPosition =
                            (recyclerView == null || recyclerView.getChildCount() == 0) ? 0
                                    : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) > 0 ? -1 : recyclerView.getChildAt(0).getTop();
                    // The activity is read again on every scroll event, not captured when
                    // setAdapter runs.
                    MSCActivity activity = (MSCActivity) MSCTool.NowActivity;
                    // Examples: if the first child is item 0 with top -20, the value is -20 and
                    // refresh is disabled. At top 0 it is enabled. If the first child is item 5,
                    // the value is -1 and refresh is disabled. With no layout, nothing is toggled.
                    if (activity.swipeRefreshLayout != null) {
                        // Pull-to-refresh is allowed only while item 0 is not pushed above the
                        // top edge (top >= 0).
                        activity.swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
                    }
                }
            });
        }
    }
    //适配器 绑定数据 和UI给分开

    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
        //创建ViewHolder

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView textview;
            public ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                //注册点击事件
                itemView.setOnClickListener(this);
            }

            //实现OnClickListener接口重写的方法
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                }
            }

        }

        //声明数据
        private MSCMode[] mData;
        //声明OnItemClickListener 、
        public AdapterView.OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
            this.mOnItemClickListener = l;
        }

        //重写构造方法获取数据
        public RecyclerAdapter(MSCMode[] data) {
            // The array is stored as given, not copied.
            this.mData = data;
        }

        //创建ViewHolder
        public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The TextView is the entire item view, with no layout params or styling. It is also
            // kept in holder.textview so onBindViewHolder can reach it.
            TextView textview = new TextView(parent.getContext());
            RecyclerAdapter.ViewHolder holder = new RecyclerAdapter.ViewHolder(textview);
            holder.textview = textview;
            return holder;
        }

        //绑定数据
        public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, int position) {
            // position indexes mData directly, so it stays below mData.length, which is the count
            // that getItemCount reports.
            holder.textview.setText(mData[position].title);
        }

        //Item的总数
        public int getItemCount() {
            // A null array given to the constructor would throw here.
            return mData.length;
        }
    }
}
