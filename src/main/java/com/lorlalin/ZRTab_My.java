package com.lorlalin;

import com.lorlalin.fengshangquan.R;

/**
 * The "my" tab's level icons: four tiers, each shown one to three times.
 */
public class ZRTab_My {

	public static int[] jifenids = {R.drawable.jifen1, R.drawable.jifen2, R.drawable.jifen3, R.drawable.jifen4};
}
