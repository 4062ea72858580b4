/*
 * Binds three views of an ExpertsHome screen, found by id, into its fields. unbind later sets
 * those fields back to null so they no longer point at the views.
 */
package com.lorlalin.fengshangquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpertsHome_ViewBinding implements Unbinder {
  private ExpertsHome target;

  @UiThread
  public ExpertsHome_ViewBinding(ExpertsHome target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertsHome_ViewBinding(ExpertsHome target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted name appears in that error.
    target.是否关注 = Utils.findRequiredViewAsType(source, R.id.ehmyguanzhu, "field '是否关注'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ehrv, "field 'recyclerView'", RecyclerView.class);
    // ehmylayout is stored as a plain View with no cast.
    target.ehmylayout = Utils.findRequiredView(source, R.id.ehmylayout, "field 'ehmylayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsHome target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.是否关注 = null;
    target.recyclerView = null;
    target.ehmylayout = null;
  }
}
