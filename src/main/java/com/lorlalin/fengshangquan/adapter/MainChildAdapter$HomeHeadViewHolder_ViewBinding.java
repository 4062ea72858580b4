/*
 * Connects a MainChildAdapter.HomeHeadViewHolder to the views of its item layout and later
 * releases them. The constructor runs one required lookup per field in the given source view and
 * assigns each result straight into the holder's fields, with a cast wherever the field has a
 * concrete widget type. unbind drops the holder reference and nulls the same fields, so those
 * fields hold views only between construction and unbind. Construction happens on the UI thread,
 * as its annotation states, and unbind may run at most once per instance.
 */
package com.lorlalin.fengshangquan.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalin.fengshangquan.R;

public class MainChildAdapter$HomeHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MainChildAdapter.HomeHeadViewHolder target;

  /**
   * Every lookup here is required: Butter Knife's Utils throws IllegalStateException, naming the
   * quoted field, when the ID is absent from source or the view has the wrong class. A layout
   * missing any of these IDs therefore fails during construction instead of leaving a null field
   * behind.
   */
  @UiThread
  public MainChildAdapter$HomeHeadViewHolder_ViewBinding(
      MainChildAdapter.HomeHeadViewHolder target, View source) {
    this.target = target;

    target.iehimg = Utils.findRequiredViewAsType(source, R.id.iehimg, "field 'iehimg'", ImageView.class);
    target.iehname = Utils.findRequiredViewAsType(source, R.id.iehname, "field 'iehname'", TextView.class);
    target.myrenzhenglayout = Utils.findRequiredViewAsType(source, R.id.myrenzhenglayout, "field 'myrenzhenglayout'", LinearLayout.class);
    target.iehinfo = Utils.findRequiredViewAsType(source, R.id.iehinfo, "field 'iehinfo'", TextView.class);
    target.one_like_number = Utils.findRequiredViewAsType(source, R.id.one_like_number, "field 'one_like_number'", TextView.class);
    target.iehswitch = Utils.findRequiredViewAsType(source, R.id.iehswitch, "field 'iehswitch'", RadioGroup.class);
    target.iehswitchyi = Utils.findRequiredViewAsType(source, R.id.iehswitchyi, "field 'iehswitchyi'", RadioButton.class);
    target.iehswitchwei = Utils.findRequiredViewAsType(source, R.id.iehswitchwei, "field 'iehswitchwei'", RadioButton.class);
    target.iehimgblayout = Utils.findRequiredViewAsType(source, R.id.iehimgblayout, "field 'iehimgblayout'", RelativeLayout.class);
    // These three use the untyped lookup, so the fields receive a plain View with no cast;
    // iislinelayout, iehdifangquanlayout and indifangquan below are bound the same way.
    target.iehgonglayouta = Utils.findRequiredView(source, R.id.iehgonglayouta, "field 'iehgonglayouta'");
    target.iehgonglayoutb = Utils.findRequiredView(source, R.id.iehgonglayoutb, "field 'iehgonglayoutb'");
    target.iehgonglayoutc = Utils.findRequiredView(source, R.id.iehgonglayoutc, "field 'iehgonglayoutc'");
    target.iehinfoall = Utils.findRequiredViewAsType(source, R.id.iehinfoall, "field 'iehinfoall'", TextView.class);
    target.iehinfoimggong = Utils.findRequiredViewAsType(source, R.id.iehinfoimggong, "field 'iehinfoimggong'", ImageView.class);
    target.iehwenda = Utils.findRequiredViewAsType(source, R.id.iehwenda, "field 'iehwenda'", TextView.class);
    target.iehimgvideolayout = Utils.findRequiredViewAsType(source, R.id.iehimgvideolayout, "field 'iehimgvideolayout'", LinearLayout.class);
    target.iehshouqiimg = Utils.findRequiredViewAsType(source, R.id.iehshouqiimg, "field 'iehshouqiimg'", ImageView.class);
    target.iehrank = Utils.findRequiredViewAsType(source, R.id.iehrank, "field 'iehrank'", ImageView.class);
    target.iislinelayout = Utils.findRequiredView(source, R.id.iislinelayout, "field 'iislinelayout'");
    target.iehimgisvislayout = Utils.findRequiredViewAsType(source, R.id.iehimgisvislayout, "field 'iehimgisvislayout'", LinearLayout.class);
    target.iehdifangquanlayout = Utils.findRequiredView(source, R.id.iehdifangquanlayout, "field 'iehdifangquanlayout'");
    target.ilaimg = Utils.findRequiredViewAsType(source, R.id.ilaimg, "field 'ilaimg'", ImageView.class);
    target.ilaname = Utils.findRequiredViewAsType(source, R.id.ilaname, "field 'ilaname'", TextView.class);
    target.ilaprice = Utils.findRequiredViewAsType(source, R.id.ilaprice, "field 'ilaprice'", TextView.class);
    target.ilaloc = Utils.findRequiredViewAsType(source, R.id.ilaloc, "field 'ilaloc'", TextView.class);
    target.ioutline = Utils.findRequiredViewAsType(source, R.id.ioutline, "field 'ioutline'", ImageView.class);
    target.ionline = Utils.findRequiredViewAsType(source, R.id.ionline, "field 'ionline'", ImageView.class);
    target.iisline = Utils.findRequiredViewAsType(source, R.id.iisline, "field 'iisline'", ImageView.class);
    target.myjifen = Utils.findRequiredViewAsType(source, R.id.myjifen, "field 'myjifen'", TextView.class);
    target.myfensi = Utils.findRequiredViewAsType(source, R.id.myfensi, "field 'myfensi'", TextView.class);
    target.myguanzhu = Utils.findRequiredViewAsType(source, R.id.myguanzhu, "field 'myguanzhu'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.indifangquan = Utils.findRequiredView(source, R.id.indifangquan, "field 'indifangquan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainChildAdapter.HomeHeadViewHolder target = this.target;
    // A second call finds the reference already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields are written; the local copy keeps the holder
    // reachable for the nulling below.
    this.target = null;

    // Nulling every field removes the holder's references to the views, and any later use of these
    // fields through the holder sees null.
    target.iehimg = null;
    target.iehname = null;
    target.myrenzhenglayout = null;
    target.iehinfo = null;
    target.one_like_number = null;
    target.iehswitch = null;
    target.iehswitchyi = null;
    target.iehswitchwei = null;
    target.iehimgblayout = null;
    target.iehgonglayouta = null;
    target.iehgonglayoutb = null;
    target.iehgonglayoutc = null;
    target.iehinfoall = null;
    target.iehinfoimggong = null;
    target.iehwenda = null;
    target.iehimgvideolayout = null;
    target.iehshouqiimg = null;
    target.iehrank = null;
    target.iislinelayout = null;
    target.iehimgisvislayout = null;
    target.iehdifangquanlayout = null;
    target.ilaimg = null;
    target.ilaname = null;
    target.ilaprice = null;
    target.ilaloc = null;
    target.ioutline = null;
    target.ionline = null;
    target.iisline = null;
    target.myjifen = null;
    target.myfensi = null;
    target.myguanzhu = null;
    target.info = null;
    target.indifangquan = null;
  }
}
