/*
 * Binds a WenTiInfo activity's single XListView, found by id huidalist_xlist, to its xListView
 * field, and clears it on unbind.
 */
package com.lorlalin.fengshangquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xlistview.XListView;

public class WenTiInfo_ViewBinding implements Unbinder {
  private WenTiInfo target;

  @UiThread
  public WenTiInfo_ViewBinding(WenTiInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenTiInfo_ViewBinding(WenTiInfo target, View source) {
    this.target = target;

    // The lookup fails unless the layout has huidalist_xlist as an XListView.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.huidalist_xlist, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenTiInfo target = this.target;
    // unbind works once; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
