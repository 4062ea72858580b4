/*
 * Feeds an endlessly scrolling image banner from a list of MSCMode items. getItemCount reports
 * Integer.MAX_VALUE positions, and onBindViewHolder folds each position back onto the list, so the
 * same few items repeat as the user scrolls. Each image loads the item's getInfo() value. On tap,
 * it opens either a web article or a DiFangQuanInfo screen, depending on the item's "type".
 */
package com.ixdavik.recyclerbanner.banner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlalin.fengshangquan.DiFangQuanInfo;
import com.lorlalin.fengshangquan.R;

import java.util.List;

import klr.mode.MSCMode;
import klr.mode.MSCWebMode;
import klr.tool.MSCTool;
import klr.tool.ZRBitmapTool;
import klr.web.MSCWebActivity;

public class MzBannerAdapter extends RecyclerView.Adapter<MzBannerAdapter.MzViewHolder> {

    private Context context;
    private List<MSCMode> list;

    public MzBannerAdapter(Context context, List<MSCMode> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, int position) {
        // Guards the modulo below, which would divide by zero on an empty list; with no items, a
        // recycled view keeps its old image and click listener.
        if(list==null||list.isEmpty())return;
        // Positions wrap around the list to make the banner loop endlessly
        final int index=position % list.size();
        // With 3 items, position 7 gives 7 % 3 = 1 and binds the second item.
        final MSCMode mode = list.get(index);
        ZRBitmapTool.display(holder.imageView,mode.getInfo());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types other than "1" and "2" match no case, and the tap does nothing.
                switch (list.get(index).optString("type")){
                    case "1":
                        MSCWebMode webMode=new MSCWebMode();
                        webMode.putJson("share",list.get(index).optString("id"));
                        // The item's "id" fills both the share payload and the article path; id
                        // "12" opens "/home/index/article/id/12".
                        webMode.url="/home/index/article/id/"+list.get(index).optString("id");
                        MSCTool.startMSCActivity(MSCWebActivity.class,webMode);
                        break;
                    case "2":
                        MSCTool.startMSCActivity(DiFangQuanInfo.class,list.get(index));
                        break;
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // Never equals the list size; the real count only enters through the modulo in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }
    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        MzViewHolder(View itemView) {
            super(itemView);
            // The id comes from the com.qiaozi.luying R class rather than this package's R, and
            // item_image has to contain a view under it.
            imageView = itemView.findViewById(com.qiaozi.luying.R.id.image);
            imageView.setTag("banner");
        }
    }
}
