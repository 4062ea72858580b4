/*
 * Binds three views of a DaAnInfo activity, an XListView and two ImageViews, into its fields, and
 * clears them again. Construction looks each id up under the given root view. unbind nulls the
 * fields and can run only once per binding.
 */
package com.lorlalin.fengshangquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xlistview.XListView;

public class DaAnInfo_ViewBinding implements Unbinder {
  private DaAnInfo target;

  @UiThread
  public DaAnInfo_ViewBinding(DaAnInfo target) {
    // Uses the activity's decor view as the search root, so the views must already be in its
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaAnInfo_ViewBinding(DaAnInfo target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.pinglunlist_xlist, "field 'xListView'", XListView.class);
    target.daanshoucang = Utils.findRequiredViewAsType(source, R.id.daanshoucang, "field 'daanshoucang'", ImageView.class);
    target.daandianzan = Utils.findRequiredViewAsType(source, R.id.daandianzan, "field 'daandianzan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaAnInfo target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.daanshoucang = null;
    target.daandianzan = null;
  }
}
