/*
 * Binds a OneToOneManger activity's checkbox and three LinearLayouts to its fields, and clears
 * them on unbind. Lookups run under the root view passed in, or under the window decor view when
 * only the activity is given.
 */
package com.lorlalin.fengshangquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OneToOneManger_ViewBinding implements Unbinder {
  private OneToOneManger target;

  @UiThread
  public OneToOneManger_ViewBinding(OneToOneManger target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneToOneManger_ViewBinding(OneToOneManger target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not of the given type.
    target.regisxieyi = Utils.findRequiredViewAsType(source, R.id.regisxieyi, "field 'regisxieyi'", CheckBox.class);
    target.xianshanglayout = Utils.findRequiredViewAsType(source, R.id.xianshanglayout, "field 'xianshanglayout'", LinearLayout.class);
    target.xianxialayout = Utils.findRequiredViewAsType(source, R.id.xianxialayout, "field 'xianxialayout'", LinearLayout.class);
    target.xuefenkelayout = Utils.findRequiredViewAsType(source, R.id.xuefenkelayout, "field 'xuefenkelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneManger target = this.target;
    // Only the first unbind succeeds; a second one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regisxieyi = null;
    target.xianshanglayout = null;
    target.xianxialayout = null;
    target.xuefenkelayout = null;
  }
}
