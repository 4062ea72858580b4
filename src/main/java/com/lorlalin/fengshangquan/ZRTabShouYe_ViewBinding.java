/*
 * Binds a ZRTabShouYe activity's RecyclerView, found under id syrv, to its recyclerView field, and
 * nulls it on unbind.
 */
package com.lorlalin.fengshangquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZRTabShouYe_ViewBinding implements Unbinder {
  private ZRTabShouYe target;

  @UiThread
  public ZRTabShouYe_ViewBinding(ZRTabShouYe target) {
    // With no root given, the window decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZRTabShouYe_ViewBinding(ZRTabShouYe target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.syrv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZRTabShouYe target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
