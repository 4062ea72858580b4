/*
 * Connects the fields of a DiFangQuanInfo activity to views in its layout and releases them. The
 * two-argument constructor looks up sixteen views by id under a root view, most cast to their
 * declared type, and stores them on the target. unbind drops the target reference and then sets
 * each of those fields back to null. The one-argument constructor uses the activity's window decor
 * view as that root.
 */
package com.lorlalin.fengshangquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiFangQuanInfo_ViewBinding implements Unbinder {
  private DiFangQuanInfo target;

  @UiThread
  public DiFangQuanInfo_ViewBinding(DiFangQuanInfo target) {
    // The decor view covers the whole window, so the lookups find views only after the layout has
    // been set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiFangQuanInfo_ViewBinding(DiFangQuanInfo target, View source) {
    // The target is kept so that unbind can later reach the same activity's fields.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error message.
    target.difangquaninfotitle = Utils.findRequiredViewAsType(source, R.id.difangquaninfotitle, "field 'difangquaninfotitle'", TextView.class);
    target.iavatar = Utils.findRequiredViewAsType(source, R.id.iavatar, "field 'iavatar'", ImageView.class);
    target.idifangquanname = Utils.findRequiredViewAsType(source, R.id.idifangquanname, "field 'idifangquanname'", TextView.class);
    target.idifangquantime = Utils.findRequiredViewAsType(source, R.id.idifangquantime, "field 'idifangquantime'", TextView.class);
    target.idifangquanliulan = Utils.findRequiredViewAsType(source, R.id.idifangquanliulan, "field 'idifangquanliulan'", TextView.class);
    target.difangquaninfoinfo = Utils.findRequiredViewAsType(source, R.id.difangquaninfoinfo, "field 'difangquaninfoinfo'", TextView.class);
    target.difangquaninfoactivitytime = Utils.findRequiredViewAsType(source, R.id.difangquaninfoactivitytime, "field 'difangquaninfoactivitytime'", TextView.class);
    // This lookup and the one for zrshowimglayout use findRequiredView without a cast, so any View
    // type satisfies them.
    target.difangquaninfoactivitytimelayout = Utils.findRequiredView(source, R.id.difangquaninfoactivitytimelayout, "field 'difangquaninfoactivitytimelayout'");
    target.difangquaninfoLoc = Utils.findRequiredViewAsType(source, R.id.difangquaninfo_loc, "field 'difangquaninfoLoc'", TextView.class);
    target.difangquaninfoPrice = Utils.findRequiredViewAsType(source, R.id.difangquaninfo_price, "field 'difangquaninfoPrice'", TextView.class);
    target.difangquaninfoBaoming = Utils.findRequiredViewAsType(source, R.id.difangquaninfo_baoming, "field 'difangquaninfoBaoming'", TextView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.baoming = Utils.findRequiredViewAsType(source, R.id.baoming, "field 'baoming'", TextView.class);
    target.ibaomingrens = Utils.findRequiredViewAsType(source, R.id.ibaomingrens, "field 'ibaomingrens'", GridView.class);
    // The field name recgallery differs from its id zrshowimgrecyclerview; the id, not the field
    // name, ties it to the layout.
    target.recgallery = Utils.findRequiredViewAsType(source, R.id.zrshowimgrecyclerview, "field 'recgallery'", RecyclerView.class);
    target.zrshowimglayout = Utils.findRequiredView(source, R.id.zrshowimglayout, "field 'zrshowimglayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiFangQuanInfo target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object lives on.
    target.difangquaninfotitle = null;
    target.iavatar = null;
    target.idifangquanname = null;
    target.idifangquantime = null;
    target.idifangquanliulan = null;
    target.difangquaninfoinfo = null;
    target.difangquaninfoactivitytime = null;
    target.difangquaninfoactivitytimelayout = null;
    target.difangquaninfoLoc = null;
    target.difangquaninfoPrice = null;
    target.difangquaninfoBaoming = null;
    target.shoucang = null;
    target.baoming = null;
    target.ibaomingrens = null;
    target.recgallery = null;
    target.zrshowimglayout = null;
  }
}
