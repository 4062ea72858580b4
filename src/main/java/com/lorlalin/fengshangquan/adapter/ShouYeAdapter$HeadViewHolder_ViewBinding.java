/*
 * Binds the four view fields of a ShouYeAdapter.HeadViewHolder to its header layout and clears
 * them on unbind; ButterKnife.bind in the holder's constructor creates it. Two fields do not share
 * their ID's name: recyclerView takes R.id.recycler and layout takes R.id.tab_main_dianlayout.
 * Each lookup throws if its view is missing or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.lorlalin.fengshangquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalin.fengshangquan.R;

public class ShouYeAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private ShouYeAdapter.HeadViewHolder target;

  @UiThread
  public ShouYeAdapter$HeadViewHolder_ViewBinding(ShouYeAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // The holder's constructor configures recyclerView right after binding, so this lookup has to
    // succeed before any of that setup runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.sytypeslayout = Utils.findRequiredViewAsType(source, R.id.sytypeslayout, "field 'sytypeslayout'", LinearLayout.class);
    target.syuserslayout = Utils.findRequiredViewAsType(source, R.id.syuserslayout, "field 'syuserslayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.tab_main_dianlayout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYeAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sytypeslayout = null;
    target.syuserslayout = null;
    target.layout = null;
  }
}
