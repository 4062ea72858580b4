package com.lorlalin.fengshangquan;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorlalin.ZRActivity;

/**
 * 一对一管理: the agreement and the online, offline and course kinds of one-to-one.
 */
public class OneToOneManger extends ZRActivity {

	CheckBox regisxieyi;
	LinearLayout xianshanglayout;
	LinearLayout xianxialayout;
	LinearLayout xuefenkelayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onetoonemanger);
		ButterKnife.bind(this);
		setMSCtitle("一对一管理");
	}
}
