/*
 * Feeds a RecyclerView list whose position 0 is a header and whose other rows are filled by
 * ViewBuild.buildhuida. The header holder loads the region's circles in updata, shows them as a
 * row of tabs ending in an extra 更多 entry, and for the chosen tab fetches a slide banner with page
 * dots and fills a row of user cells. A background loop advances the banner every six seconds
 * while its holder is still the adapter's headViewHolder, and onRefresh reloads the header through
 * that same field. The banner's scroll listener and initpageview share the dot state.
 */
package com.lorlalin.fengshangquan.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdavik.recyclerbanner.banner.adapter.MzBannerAdapter;
import com.lorlalin.fengshangquan.ExpertsHome;
import com.lorlalin.fengshangquan.R;
import com.lorlalin.fengshangquan.SouSuoQuanZi;
import com.lorlalin.fengshangquan.ZRApplication;
import com.lorlalin.fengshangquan.mode.ViewBuild;

import java.util.List;

import klr.adaper.MSCXListViewManager;
import klr.adaper.ZRRecAdapter;
import klr.adaper.ZRRecViewHolder;
import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.mode.ZRRunnable;
import klr.tool.MSCTool;
import klr.tool.MSCViewTool;
import klr.tool.ZRActivityTool;
import klr.tool.ZRBitmapTool;
import klr.tool.ZRThreadTool;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

import org.json.JSONException;

public class ShouYeAdapter extends ZRRecAdapter {
    /**
     * Replaced each time a head holder is created; onRefresh reloads through it, and each
     * auto-scroll loop compares itself against it.
     */
    HeadViewHolder headViewHolder;

    public ShouYeAdapter() {
        // This inflater builds every row, the header, the circle tabs and the user cells.
        inflater = LayoutInflater.from(getActivity());
        topview = 1;
    }

    @Override
    public ZRRecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter gets the first chance to create a holder; a non-null result is returned
        // as is, so only types it does not handle reach the branches below.
        ZRRecViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }

        // -2 is the type getItemViewType gives position 0. Assigning headViewHolder here makes any
        // older head's auto-scroll loop stop at its next check.
        if (viewType == -2) {
            View head = inflater.inflate(R.layout.shouyehead, parent, false);
            headViewHolder = new HeadViewHolder(head);
            return headViewHolder;
        }
        View v = inflater.inflate(R.layout.shouyeitemmp3, parent, false);
        return new ViewBuild.huidaViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ZRRecViewHolder holder, int position) {
        // The header is never bound here because it loads its own data in its constructor and in
        // onRefresh; other rows are filled only when their holder is a huidaViewHolder.
        if (getItemViewType(position) != -2) {
            if (holder instanceof ViewBuild.huidaViewHolder) {
                ViewBuild.huidaViewHolder huidaViewHolder = (ViewBuild.huidaViewHolder) holder;
                ViewBuild.buildhuida(huidaViewHolder, getItemMode(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the base class would report for it.
        if (position == 0) {
            return -2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Null until the header has been created, so a refresh before that only runs the base
        // reload.
        if (headViewHolder != null) {
            headViewHolder.updata();
        }
    }

    /**
     * Header row holder: it binds its views, makes the banner a horizontal list that snaps one
     * slide at a time, starts the network load and starts the auto-scroll loop. Data then flows
     * from updata to initquanzi and inituser, and initquanzi's slide response builds the banner
     * adapter, the scroll listener and the dot array.
     */
    public class HeadViewHolder extends ZRRecViewHolder {
        @BindView(R.id.recycler)
        RecyclerView recyclerView;
        @BindView(R.id.sytypeslayout)
        LinearLayout sytypeslayout;
        @BindView(R.id.syuserslayout)
        LinearLayout syuserslayout;
        LinearLayoutManager linearLayoutManager;
        /**
         * Null until the first non-empty slide response; initquanzi replaces it with an array
         * sized to that response's slide count.
         */
        ImageView[] imageViews_xiaodian;
        @BindView(R.id.tab_main_dianlayout)
        LinearLayout layout;
        /**
         * nowposition is the page to highlight. lastposition is the last page drawn; it starts at
         * -1 so the first draw always runs.
         */
        int nowposition = 0;
        int lastposition = -1;
        /**
         * Index 0 is drawn on every dot and index 1 on the current one.
         */
        int[] xiaodian = new int[]{R.drawable.msc_inactive, R.drawable.msc_active};//小圆点图片
        MzBannerAdapter mMzBannerAdapter;
        List<MSCMode> list;
        /**
         * The circles from updata plus an appended 更多 entry, which is always last; initquanzi's
         * choose argument indexes this list.
         */
        List<MSCMode> quanzimscModes;
        /** The dot listener of the current slides; a new slide load replaces it. */
        RecyclerView.OnScrollListener dianListener;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because every following line uses recyclerView.
            ButterKnife.bind(this, itemView);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();

            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            // The snap helper makes each fling or smooth scroll settle on a single slide.
            pagerSnapHelper.attachToRecyclerView(recyclerView);
            updata();
            // Every 6 seconds, asks the UI thread to scroll the banner to the item after the first
            // visible one. The loop checks whether the activity is finishing before each round, and
            // ends once a newer head has replaced this one.
            ZRThreadTool.execute(new ZRRunnable(getActivity()) {
                @Override
                public void run() {
                    while (!activity.isFinishing()) {
                        try {
                            // An interrupt is only printed; the loop carries on to the checks
                            // below.
                            Thread.sleep(6000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (headViewHolder != HeadViewHolder.this)
                            break;
                        HeadViewHolder.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int position = linearLayoutManager.findFirstVisibleItemPosition();
                                // Moves one slide on: if the first visible item is 3, it scrolls
                                // to 4, and the scroll listener then recomputes the highlighted
                                // dot.
                                recyclerView.smoothScrollToPosition(position + 1);
                            }
                        });

                    }
                    super.run();
                }
            });
        }


        /**
         * Rebuilds the whole dot row and highlights nowposition, but only when it differs from the
         * last page drawn. It needs imageViews_xiaodian to exist, so it runs only after a slide
         * response has created that array.
         */
        private void initpageview() {
            if (lastposition == nowposition) {
                return;
            }
            if (nowposition < 0) {
                nowposition = 0;
            }
            // An index past the end wraps to the first dot: with 3 dots, a nowposition of 3
            // becomes 0.
            if (nowposition >= imageViews_xiaodian.length) {
                nowposition = 0;
            }
            // Old dots are removed first, so the row holds exactly one 20dp-wide ImageView per
            // slide.
            layout.removeAllViews();
            for (int i = 0; i < imageViews_xiaodian.length; i++) {
                imageViews_xiaodian[i] = new ImageView(getActivity());
                imageViews_xiaodian[i].setImageResource(xiaodian[0]);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MSCViewTool.dip2px(20), LinearLayout.LayoutParams.WRAP_CONTENT);
                imageViews_xiaodian[i].setLayoutParams(layoutParams);
                layout.addView(imageViews_xiaodian[i]);
            }
            imageViews_xiaodian[nowposition].setImageResource(xiaodian[1]);
            lastposition = nowposition;
            MSCViewTool.log("" + nowposition);
        }

        /**
         * Builds the user cells from the "list" array inside the given mode's JSON, using the
         * "simuser" key, and hands them to syuserslayout through MSCXListViewManager. Each cell
         * opens ExpertsHome with its user, except the appended 更多 cell, which opens SouSuoQuanZi
         * with the whole mode.
         */
        private void inituser(MSCMode modes) {
            List<MSCMode> mscModes = MSCMode.buildList(modes.getJson().optJSONArray("list"), "simuser");
            // The extra cell is added only at exactly 14 users; 13 or 15 entries get none.
            if (mscModes.size() == 14) {
                mscModes.add(new MSCMode("更多"));
            }
            new MSCXListViewManager(mscModes) {
                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    View inflate = inflater.inflate(R.layout.shouyeheaduser, null);
                    ImageView shouyeheaduserimg = inflate.findViewById(R.id.shouyeheaduserimg);
                    TextView shouyeheadusertitle = inflate.findViewById(R.id.shouyeheadusertitle);
                    final MSCMode mscMode = mscModes.get(position);
                    shouyeheadusertitle.setText(mscMode.getTitle());
                    // Index 14 exists with an added cell only in the 14-user case above, so that
                    // cell gets the gengduomain drawable instead of a downloaded image.
                    if (position == 14) {
                        shouyeheaduserimg.setImageResource(R.drawable.gengduomain);
                    } else {
                        ZRBitmapTool.display(shouyeheaduserimg, mscMode.getJson());
                    }
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MSCViewTool.toastd(position + "");
                            if (position == 14) {
                                ZRActivityTool.startZRActivity(SouSuoQuanZi.class, modes);
                            } else {
                                MSCTool.startMSCActivity(ExpertsHome.class, mscMode);
                            }
                        }
                    });
                    return inflate;
                }
            }.setMSCListView(syuserslayout);
        }

        private void initquanzi(int choose) {

            //选中"全"地区时不加载轮播图
            if (!ZRApplication.nowchooseloc.getTitle().equalsIgnoreCase("全")) {
                // Requests the slides for the current region and the chosen circle; the second
                // parameter passes the circle's mode at index choose.
                MSCUrlManager mscUrlManager = new MSCUrlManager("/home/Index/getSlides");
                mscUrlManager.setShowLoadingNoCache();
                mscUrlManager.initUrl(new MSCPostUrlParam("region2", ZRApplication.nowchooseloc), new MSCPostUrlParam("circle_id", quanzimscModes.get(choose)));
                mscUrlManager.run(new MSCOpenUrlRunnable() {
                    @Override
                    public void onTrueControl(MSCJSONObject json, MSCJSONArray array) throws JSONException {
                        super.onTrueControl(json, array);
                        // Slides are built with the "image" key; an empty response returns early
                        // and leaves the previous banner, listener and dots in place.
                        list = MSCMode.buildList(array, "image");
                        //没有数据
                        if (list.size() == 0) {
                            return;
                        }

                        mMzBannerAdapter = new MzBannerAdapter(HeadViewHolder.this.getActivity(), list);
                        recyclerView.setAdapter(mMzBannerAdapter);

                        // The previous listener is removed first, so only one listener, tied to
                        // the current slide list, moves the dots.
                        recyclerView.removeOnScrollListener(dianListener);
                        recyclerView.addOnScrollListener(dianListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // The modulo turns an item position into a slide index: with 5
                                // slides, a first visible item of 7 gives dot 2.
                                nowposition = linearLayoutManager.findFirstVisibleItemPosition() % list.size();
                                initpageview();

                            }
                        });


                        imageViews_xiaodian = new ImageView[list.size()];//小圆点
                        layout.setGravity(Gravity.CENTER);
                        // Resetting to -1 forces a redraw even when nowposition equals the last
                        // drawn page, for example 0 on both the old and the new slide set.
                        lastposition = -1;
                        initpageview();

                    }
                });
            }

            // The tab row is rebuilt on every call. Each mode gets "pos" set to its 1-based place,
            // and the chosen tab is drawn black while the others use zrtxthui.
            sytypeslayout.removeAllViews();
            for (int i = 0; i < quanzimscModes.size(); i++) {
                TextView inflate = (TextView) inflater.inflate(R.layout.shouyeheadxingxiangquan, null);
                final MSCMode mscMode = quanzimscModes.get(i);
                final int position = i;
                mscMode.putJson("pos", i + 1);
                inflate.setText(mscMode.getTitle());
                if (i == choose) {
                    inflate.setTextColor(MSCViewTool.getcolor(R.color.black));
                } else {
                    inflate.setTextColor(MSCViewTool.getcolor(R.color.zrtxthui));
                }
                sytypeslayout.addView(inflate);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last tab is the 更多 entry appended by updata and opens SouSuoQuanZi;
                        // any other tab reloads the banner and tabs for its own index and the
                        // users from its own mode.
                        if (position == quanzimscModes.size() - 1) {
                            ZRActivityTool.startZRActivity(SouSuoQuanZi.class);
                        } else {
                            initquanzi(position);
                            inituser(mscMode);
                        }
                    }
                });
            }
        }

        /**
         * Fetches the current region's circles, builds them with the "circle_id" key, appends the
         * 更多 entry and shows the first choice. It runs once from the constructor and again on
         * every adapter refresh.
         */
        public void updata() {
            MSCUrlManager mscUrlManager = new MSCUrlManager("/home/region/getExpertsByIndex");
            mscUrlManager.initUrl(new MSCPostUrlParam("region2", ZRApplication.nowchooseloc));
            mscUrlManager.run(new MSCOpenUrlRunnable() {
                @Override
                public void onTrueControl(MSCJSONObject json, MSCJSONArray array) throws JSONException {
                    super.onTrueControl(json, array);
                    quanzimscModes = MSCMode.buildList(array, "circle_id");
                    // Inserting at index size() appends, so the 更多 entry is always last, which the
                    // tab click handler relies on.
                    quanzimscModes.add(quanzimscModes.size(), new MSCMode("更多"));
                    // The first mode's type field serves as the index of the chosen circle for
                    // both the tabs and the users: a type of 0 selects the first circle.
                    initquanzi(quanzimscModes.get(0).type);
                    inituser(quanzimscModes.get(quanzimscModes.get(0).type));
                }
            });


        }
    }

}
