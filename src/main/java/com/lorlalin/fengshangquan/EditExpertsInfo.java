/*
 * Sets only the title 专家资料编辑; no content view is set here.
 */
package com.lorlalin.fengshangquan;

import android.os.Bundle;

import com.lorlalin.ZRActivity;

public class EditExpertsInfo extends ZRActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMSCtitle("专家资料编辑");
	}
}
