package com.lorlalin.fengshangquan;

import klr.mode.MSCMode;
import klr.tool.MSCApplication;

public class ZRApplication extends MSCApplication {

	/** The chosen region; the server's settings give the one to start with. */
	public static MSCMode nowchooseloc = new MSCMode("全");
}
