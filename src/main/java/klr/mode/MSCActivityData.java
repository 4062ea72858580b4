/*
 * Plain holder of per-screen settings: window orientation (portrait by default), title, page
 * transition animation and whether the title is shown.
 */
package klr.mode;

import android.content.pm.ActivityInfo;

public class MSCActivityData {

    //窗口方向
    public int windowfangxiang = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    //标题
    public String 标题 = "";
    //页面切换动画
    public int myactivityanim = 0;
    //是否显示了标题
    public boolean isshowtitle = true;
}
