/*
 * Feeds a recycler list whose first row is a profile card for one expert and whose other rows show
 * either answered questions or unanswered questions, chosen by the static isswitch flag. Position
 * 0 is always given view type -2, and onCreateViewHolder builds a HomeHeadViewHolder for it and
 * keeps it in exhomeholder. Binding skips that row because the header fills itself through updata.
 * updata posts the expert's id to the user-info endpoint, stores the reply in zrUser, and fills
 * text, images, an activity card, a media strip and rank icons. Toggling the header's radio group
 * rewrites isswitch and asks the hosting ExpertsHome to rebuild its adapter with the matching
 * endpoint.
 */
package com.lorlalin.fengshangquan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalin.ZRTabMain;
import com.lorlalin.ZRTab_My;
import com.lorlalin.fengshangquan.DiFangQuanInfo;
import com.lorlalin.fengshangquan.ExpertsHome;
import com.lorlalin.fengshangquan.R;
import com.lorlalin.fengshangquan.mode.ViewBuild;
import com.lorlalin.fengshangquan.mode.ZRUser;

import klr.MSCShowBitMapUrls;
import klr.adaper.ZRRecAdapter;
import klr.adaper.ZRRecViewHolder;
import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.tool.MSCApplication;
import klr.tool.MSCTool;
import klr.tool.MSCViewTool;
import klr.tool.ZRBitmapTool;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCPostUrlParam;
import klr.web.MSCUrlManager;

import org.json.JSONException;

public class MainChildAdapter extends ZRRecAdapter {
     /**
      * Static, so the value lasts across the adapter being rebuilt after a switch. True picks
      * answer rows (shouyeitemmp3) and false picks question rows (iwendalayout). It also sets
      * which radio button the header starts checked.
      */
     public static boolean isswitch = true;
    /**
     * The expert whose profile the header shows. It is sent as the userId and user_id post values,
     * and while it is null no header holder is created.
     */
    MSCMode zhuanjiamode;
    /**
     * Header holder created for view type -2, kept so onRefresh can reload its data.
     */
    public HomeHeadViewHolder exhomeholder;

    public MainChildAdapter(MSCMode zhuanjiamode) {
        // The inflater comes from whatever getActivity() returns at construction, so the adapter
        // has to be built while that activity is available.
        this.inflater = LayoutInflater.from(getActivity());
        this.zhuanjiamode = zhuanjiamode;
        this.topview = 1;
        this.config = new MSCMode();
    }

    @Override
    public MSCMode GetGongMode() {
        // Starts from the base empty-state mode and changes only its title and image, so its other
        // fields keep the base values.
        MSCMode gongmode = super.GetGongMode();
        gongmode.title = "暂无问答";
        // The image is stored as the drawable id turned into a string.
        gongmode.putJson("img", String.valueOf(R.drawable.zanwu));
        return gongmode;
    }

    @Override
    public ZRRecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types the base adapter knows come back non-null and are returned unchanged. Only a null
        // result falls through to this adapter's own types.
        ZRRecViewHolder onCreateViewHolder = super.onCreateViewHolder(parent, viewType);
        if (onCreateViewHolder != null) {
            return onCreateViewHolder;
        } else {
            if (viewType == -2) {
                // With no expert mode the header is not built, and the method falls through to
                // return null.
                if (null != this.zhuanjiamode) {
                    View view = inflater.inflate(R.layout.expertshomehead,
                            parent, false);
                    exhomeholder = new HomeHeadViewHolder(view);
                    return exhomeholder;
                }
            } else {
                // The flag is read when a holder is created, so holders that already exist keep
                // their layout until the adapter is rebuilt.
                if (isswitch){
                    View view = inflater.inflate(R.layout.shouyeitemmp3,
                            parent, false);
                    return new ViewBuild.huidaViewHolder(view);
                }
                else {
                    View view = inflater.inflate(R.layout.iwendalayout,
                            parent, false);
                    return new ViewBuild.WenTiViewHolder(view);
                }

            }
            // Reached only for type -2 without an expert, and returns the base result, which is
            // null on this path.
            return onCreateViewHolder;
        }
    }
    /**
     * Reloads the list through the base adapter, then re-fetches the header's profile if the
     * header exists.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        // Null until the header row has been created, so a refresh before that reloads only the
        // list.
        if (null != exhomeholder) {
            exhomeholder.updata();
        }
    }
    @Override
    public void onBindViewHolder(ZRRecViewHolder holder, int position) {
        // The header row gets no binding here. Its content comes from the request started in its
        // constructor and in onRefresh.
        if (getItemViewType(position) == -2) {
            return;
        }
        if (holder instanceof ViewBuild.huidaViewHolder) {
            ViewBuild.huidaViewHolder huidaholder = (ViewBuild.huidaViewHolder) holder;
            // The nested question holder of an answer row is flagged with isexhome 1 before the
            // row is built from this position's mode. Question rows below get the same flag.
            huidaholder.wentiHolder.isexhome = 1;
            ViewBuild.buildhuida(huidaholder, getItemMode(position));
        }
        if (holder instanceof ViewBuild.WenTiViewHolder) {
            ViewBuild.WenTiViewHolder wentiholder = (ViewBuild.WenTiViewHolder) holder;
            wentiholder.isexhome = 1;
            wentiholder.build(getItemMode(position));
        }
    }

    /**
     * Position 0 always maps to -2, the header type. Every other position keeps the type the base
     * adapter reports.
     */
    public int getItemViewType(int position) {
        if (position == 0)
            return -2;
        return super.getItemViewType(position);
    }

    ZRUser zrUser;

    /**
     * Never returns null. Before the user-info request succeeds it returns a user built from an
     * empty JSON object, and afterwards the user built from the response.
     */
    public ZRUser getHomeHeadViewHolderMOde() {
        if (null == zrUser) {
            zrUser = ZRUser.buildnewUser(new MSCJSONObject());
        }
        return zrUser;
    }

    /**
     * Header card for the expert. Its constructor binds the views, sizes the portrait, wires the
     * collapse and expand clicks and the answered/unanswered switch, and starts the first load
     * through updata.
     */
    public class HomeHeadViewHolder extends ZRRecViewHolder {

        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.ionline)
        ImageView ionline;
        @BindView(R.id.ioutline)
        ImageView ioutline;
        @BindView(R.id.iisline)
        ImageView iisline;
        @BindView(R.id.iehimg)
        ImageView iehimg;
        @BindView(R.id.iehname)
        TextView iehname;
        @BindView(R.id.iehrank)
        ImageView iehrank;
        @BindView(R.id.iehinfo)
        TextView iehinfo;
        @BindView(R.id.iehgonglayoutc)
        View iehgonglayoutc;
        @BindView(R.id.iehgonglayoutb)
        View iehgonglayoutb;
        @BindView(R.id.iehgonglayouta)
        View iehgonglayouta;
        @BindView(R.id.iehwenda)
        TextView iehwenda;
        @BindView(R.id.iislinelayout)
        View iislinelayout;
        // 认证
        @BindView(R.id.myrenzhenglayout)
        LinearLayout myrenzhenglayout;
        @BindView(R.id.myjifen)
        TextView myjifen;
         @BindView(R.id.one_like_number)
         TextView one_like_number;
        // 粉丝
        @BindView(R.id.myfensi)
        TextView myfensi;
        // 关注
        @BindView(R.id.myguanzhu)
        TextView myguanzhu;

        @BindView(R.id.iehimgisvislayout)
        LinearLayout iehimgisvislayout;

        @BindView(R.id.iehinfoall)
        TextView iehinfoall;

        @BindView(R.id.iehinfoimggong)
        ImageView iehinfoimggong;

        @BindView(R.id.iehshouqiimg)
        ImageView iehshouqiimg;
        @BindView(R.id.iehimgblayout)
        RelativeLayout iehimgblayout;
        @BindView(R.id.iehdifangquanlayout)
        View iehdifangquanlayout;
        @BindView(R.id.indifangquan)
        View indifangquan;
        @BindView(R.id.iehimgvideolayout)
        LinearLayout iehimgvideolayout;

        @BindView(R.id.ilaimg)
        ImageView ilaimg;
        @BindView(R.id.ilaname)
        TextView ilaname;
        @BindView(R.id.ilaprice)
        TextView ilaprice;
        @BindView(R.id.ilaloc)
        TextView ilaloc;


        @BindView(R.id.iehswitch)
        RadioGroup iehswitch;
        @BindView(R.id.iehswitchyi)
        RadioButton iehswitchyi;
        @BindView(R.id.iehswitchwei)
        RadioButton iehswitchwei;

        public HomeHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The portrait is a square as wide as the window. The bottom overlay is later placed
            // using this same width.
            iehimg.setLayoutParams(new RelativeLayout.LayoutParams(
                    MSCApplication.getWindow_width(), MSCApplication
                    .getWindow_width()));
            // Collapse hides the media strip and shrinks the bio to two lines at half the window
            // width, showing the indicator image beside it.
            iehshouqiimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iehimgisvislayout.setVisibility(View.GONE);
                    iehinfoall.setMaxLines(2);
                    iehinfoall.setLayoutParams(new  LinearLayout.LayoutParams(
                            MSCApplication.getWindow_width()/2,LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                    iehinfoimggong.setVisibility(View.VISIBLE);
                }
            });
            iehgonglayouta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles based on the strip's current visibility. If the strip is hidden, the
                    // bio expands to full width with up to 100 lines; otherwise it goes back to
                    // the collapsed two-line form. The strip's visibility is flipped last so this
                    // check sees the old state.
                    if (iehimgisvislayout.getVisibility() == View.GONE) {
                        iehinfoall.setMaxLines(100);
                        iehinfoimggong.setVisibility(View.GONE);
                        iehinfoall.setLayoutParams(new  LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                    }
                    else {
                        iehinfoimggong.setVisibility(View.VISIBLE);
                        iehinfoall.setMaxLines(2);
                        iehinfoall.setLayoutParams(new  LinearLayout.LayoutParams(
                                MSCApplication.getWindow_width()/2,LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                    }
                    iehimgisvislayout.setVisibility(iehimgisvislayout.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
                }
            });
            // Loading starts before the switch listener is attached.
            updata();
            // The checked button is set before the listener is attached, so this first selection
            // does not trigger an adapter rebuild.
            if (isswitch)
            iehswitchyi.setChecked(true);
            else iehswitchwei.setChecked(true);
            iehswitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                MSCUrlManager mscUrlManager;
                @Override
                public void onCheckedChanged(RadioGroup  radioGroup, int id) {
                    // isswitch becomes true only when the answered button is checked; any other id
                    // means unanswered questions.
                    isswitch=id==R.id.iehswitchyi;
                    // The endpoint follows the new flag. The cast below requires the current
                    // activity to be an ExpertsHome, which then rebuilds the list with that
                    // endpoint.
                    if (isswitch) {
                        mscUrlManager = new MSCUrlManager("/home/index/getAnswersByUser");
                    } else {
                        mscUrlManager = new MSCUrlManager("/home/index/notAnswerQuestions");
                    }
                    ((ExpertsHome)MSCTool.getActivity()).initadapter(mscUrlManager);
                }
            });
        }
        /**
         * Resets the header to the collapsed layout, then fetches the expert profile. Every view
         * filled from the response is set inside the callback, so until the reply arrives the
         * header shows the layout's defaults. It is called from the constructor and from
         * onRefresh.
         */
        public void updata() {
            iehimgisvislayout.setVisibility(View.GONE);
            iehinfoall.setMaxLines(2);
            iehinfoall.setLayoutParams(new  LinearLayout.LayoutParams(
                    MSCApplication.getWindow_width()/2,LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            iehinfoimggong.setVisibility(View.VISIBLE);
            // The request sends the expert mode as userId, and the nested activity request below
            // sends it as user_id.
            MSCUrlManager mscUrlManager = new MSCUrlManager("/home/index/getUserInfo");
            mscUrlManager.initUrl(new MSCPostUrlParam("userId", zhuanjiamode));
            mscUrlManager.run(new MSCOpenUrlRunnable() {
                @Override
                public void onTrueControl(MSCJSONObject mod, MSCJSONArray array) throws JSONException {
                    super.onTrueControl(mod, array);
                    // Replaces the cached user that getHomeHeadViewHolderMOde returns.
                    zrUser = ZRUser.buildnewUser(mod);

                    // The can_course flag in the raw response decides whether the iislinelayout
                    // row is shown.
                    if (mod.optMscBoolean("can_course")) {
                        iislinelayout.setVisibility(View.VISIBLE);
                    } else {
                        iislinelayout.setVisibility(View.GONE);
                    }

                    ZRBitmapTool.display(iehimg,zrUser.getAvatar());
                    // 简介
                    iehinfoall.setText(zrUser.getCurriculum());
                    // The callback given to getViewWH reads iehimgblayout's height and sets its
                    // top margin to the window width minus that height, so the overlay's bottom
                    // lines up with the square portrait's bottom. For example, a width of 1080 and
                    // a height of 300 give a top margin of 780.
                    MSCViewTool.getViewWH(iehdifangquanlayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 数据生效后修改图片
                            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) iehimgblayout.getLayoutParams();
                            mParams.setMargins(0, MSCApplication.getWindow_width() - iehimgblayout.getHeight(), 0, 0);
                            iehimgblayout.setLayoutParams(mParams);
                        }
                    });
                    // A count of zero or less clears the text instead of showing "0好评".
                    if (zrUser.getOne_like_number() > 0) {
                        one_like_number.setText(zrUser.getOne_like_number() + "好评");
                    } else {
                        one_like_number.setText("");
                    }
                    // The rank badge image comes from the user's rank value, which is separate
                    // from the score-based icons built further down.
                    ZRBitmapTool.display(iehrank, zrUser.getRank());
                    // The follow label belongs to the activity, so it is updated only when the
                    // current activity is an ExpertsHome.
                    if (mod.optMscBoolean("is_liked")) { // 是否关注
                        // 已关注
                        if (MSCTool.NowActivity instanceof ExpertsHome) {
                            ((ExpertsHome) MSCTool.NowActivity).get是否关注().setText("已关注");
                        }
                    } else {
                        // +关注
                        if (MSCTool.NowActivity instanceof ExpertsHome) {
                            ExpertsHome expertsHome = (ExpertsHome) MSCTool.NowActivity;
                            expertsHome.get是否关注().setText("+关注");
                            // When that activity's mode title equals "99" and the expert is not
                            // yet followed, the follow click handler is called directly and a
                            // toast says following is in progress.
                            if (expertsHome.mscactivitymode.getTitle().equalsIgnoreCase("99")) {
                                expertsHome.onClick_ExpertsHome(expertsHome.get是否关注());
                                MainChildAdapter.this.toast("正在自动关注");
                            }
                        }
                    }
                    // An empty formatted skill string hides the info line instead of showing only
                    // the prefix.
                    String stringFormet = MSCTool.getStringFormet(zrUser.getInfo());
                    if (!MSCViewTool.isEmpty(stringFormet)) {
                        info.setText("专家擅长:" + stringFormet);
                    } else {
                        info.setVisibility(View.GONE);
                    }
                    // Name, answer count, score, follower count and following count are set for
                    // every user, whatever their is_real value.
                    iehname.setText(zrUser.getName());
                    iehwenda.setText(zrUser.getAnswer_numbe() + "回答");

                    myjifen.setText("积分" + zrUser.getScore());
                    myfensi.setText("粉丝" + zrUser.getBe_liked_number());

                    myguanzhu.setText("关注" + zrUser.getLike_number());
                    // Only is_real == 1 fills the activity card, media strip, location line and
                    // rank icons. Any other value hides the three iehgonglayout sections.
                    if (zrUser.getIs_real() == 1) {
                        // 判断是否是顾问

                        if (zrUser.getUser_type() == 2) {

                            // user_type 2 fetches the expert's shared activity; any other type
                            // hides section c.
                            MSCUrlManager mscUrlm = new MSCUrlManager("/home/expert/getShareActivity");
                            mscUrlm.initUrl(new MSCPostUrlParam("user_id", zhuanjiamode));
                            mscUrlm.run(new MSCOpenUrlRunnable() {
                                @Override
                                public void onStop(Exception e, MSCJSONObject mode) {
                                    // A failed request hides the activity card.
                                    super.onStop(e, mode);
                                    // 藏起来
                                    iehdifangquanlayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onTrueControl(final MSCJSONObject mode, MSCJSONArray array)
                                        throws JSONException {
                                    super.onTrueControl(mode, array);
                                    // Response text longer than three characters counts as an
                                    // activity, and shorter text hides the card. The fields below
                                    // are filled either way.
                                    if (mode.toString().length() > 3) {
                                        // 显示出来
                                        iehdifangquanlayout.setVisibility(View.VISIBLE);
                                    } else {
                                        // 藏起来
                                        iehdifangquanlayout.setVisibility(View.GONE);
                                    }

                                    ZRBitmapTool
                                            .display(ilaimg, mode.optString("thumb"));
                                    ilaname.setText(mode.optString("title"));
                                    ilaprice.setText(mode.optString("price"));
                                    ilaloc.setText(mode.optString("address"));
                                    // Tapping the card opens DiFangQuanInfo with the whole
                                    // response wrapped in a mode.
                                    indifangquan.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            MSCTool.startMSCActivity(DiFangQuanInfo.class,
                                                    new MSCMode(mode));
                                        }
                                    });

                                }
                            });
                        } else {
                            iehgonglayoutc.setVisibility(View.GONE);
                        }

                        MSCJSONArray space = zrUser.getSpace();
                        // Cleared first so that running updata again does not stack media views.
                        iehimgvideolayout.removeAllViews();
                        // One mode wraps the whole space array and is shared by every thumbnail's
                        // click handler.
                        final MSCMode allbits = new MSCMode(space);
                        for (int i = 0; i < space.size(); i++) {
                            MSCJSONObject itmos = space.optJSONObject(i);
                            View forMiddle = inflater.inflate(R.layout.pngormp4, null);
                            forMiddle.findViewById(R.id.pngimgdel).setVisibility(View.GONE);
                            ImageView img = forMiddle.findViewById(R.id.pngimg);

                            // Each thumbnail keeps its index under the layout id used as the tag
                            // key. A click copies that index into allbits' id, so the viewer opens
                            // at the tapped item.
                            img.setTag(R.layout.pngormp4, i);
                            forMiddle.setTag(itmos.optString("url"));
                            // Type "3" entries show the video marker and a thumbnail URL made by
                            // replacing ".mp4" with "_nail.jpg", so "a/b.mp4" becomes
                            // "a/b_nail.jpg". Every entry is then displayed from MSCMode.buildImg.
                            if (itmos.optString("type").equalsIgnoreCase("3")) {
                                forMiddle.findViewById(R.id.mp4isshow).setVisibility(View.VISIBLE);
                                String mp4png = itmos.optString("url").replace(".mp4", "_nail.jpg");
                                MSCViewTool.toastd(mp4png + ":mp4png");
                                ZRBitmapTool.display(img, mp4png);
                            }
                            ZRBitmapTool.display(img, MSCMode.buildImg(itmos));
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    allbits.setId(v.getTag(R.layout.pngormp4).toString());
                                    MSCTool.startMSCActivity(MSCShowBitMapUrls.class, allbits);
                                }
                            });
                            iehimgvideolayout.addView(forMiddle);

                        }

                        // The location line needs both city and circle. A leader (is_leader 1)
                        // gets "ㆍ秘书长" added at the end.
                        if (!MSCViewTool.isEmpty(zrUser.getCity())
                                && !MSCViewTool.isEmpty(zrUser.getCircle())) {
                            iehinfo.setVisibility(View.VISIBLE);
                            iehinfo.setText(zrUser.getCity() + "ㆍ" + zrUser.getCircle());
                            if (zrUser.getIs_leader() == 1) {
                                iehinfo.setText(zrUser.getCity() + "ㆍ" + zrUser.getCircle() + "ㆍ秘书长");
                            }
                        } else {
                            iehinfo.setVisibility(View.GONE);
                        }

                        // Cleared before the rank icons are rebuilt so reloads do not duplicate
                        // them.
                        myrenzhenglayout.removeAllViews();
                        int level = 0;
                        // Finds the first score rule whose start..end range includes the score; a score
                        // past the last rule's end takes the last rule. If none matches, level ends
                        // equal to the rule count.
                        for (; level < zrUser.getScoreRules().size(); level++) {
                            MSCJSONObject rule = zrUser.getScoreRules().optJSONObject(level);

                            // Range bounds are inclusive. With rules 0..99 and 100..199, a score
                            // of 100 stops at index 1, and a score of 250 also stops at index 1
                            // because it passes the last rule's end.
                            if (rule.optInt("start") <= zrUser.getScore()
                                    && rule.optInt("end") >= zrUser.getScore()) {
                                break;

                            } else {
                                if (level == zrUser.getScoreRules().size() - 1
                                        && rule.optInt("end") <= zrUser.getScore()) {
                                    break;
                                }
                            }

                        }
                        // 没有匹配的积分区间时不显示等级
                        if (level >= zrUser.getScoreRules().size()) {
                            // A score below every range, or an empty rule list, leaves the icon
                            // row empty and ends the callback here.
                            return;
                        }
                        // 循环结束后取当前等级
                        level++;
                        // level is now 1-based, shown as up to three icons of one tier: j
                        // picks the tier image, k how many. Level 1 gives tier 0 with one icon,
                        // level 3 gives 3/3=1 and 3%3=0, folded back to tier 0 with three icons,
                        // and level 4 gives tier 1 with one icon.
                        int j = level / 3;
                        int k = level % 3;
                        if (k == 0) {
                            if (j > 0) {
                                j--;
                            }
                            k = 3;
                        }
                        // 上限.
                        if (j > 3) {
                            // The tier index is capped at 3 with three icons, so jifenids is read
                            // only at indexes 0 to 3. Level 13 gives 13/3=4 and 13%3=1, which is
                            // capped to tier 3 with three icons.
                            j = 3;
                            k = 3;
                        }
                        // Adds k icons of tier j. Level 2 from the earlier example gives j=0 and
                        // k=2, so two tier-0 icons.
                        for (; 0 < k; k--) {
                            ImageView imgdd = new ImageView(HomeHeadViewHolder.this.getActivity());
                            imgdd.setImageResource(ZRTab_My.jifenids[j]);
                            myrenzhenglayout.addView(imgdd);
                        }

                    }
                    else {
                        // Users whose is_real is not 1 lose all three sections, so the activity
                        // card, media strip and rank row are never shown for them.
                        iehgonglayouta.setVisibility(View.GONE);
                        iehgonglayoutb.setVisibility(View.GONE);
                        iehgonglayoutc.setVisibility(View.GONE);
                    }
                }
            });
            // These three status images load from ZRTabMain values right away, without waiting for
            // the profile request.
            ZRBitmapTool.display(ioutline, ZRTabMain.optString("outline"));
            ZRBitmapTool.display(ionline, ZRTabMain.optString("online"));
            ZRBitmapTool.display(iisline, ZRTabMain.optString("isline"));
        }
    }
}
