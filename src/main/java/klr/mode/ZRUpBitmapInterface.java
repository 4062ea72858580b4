/*
 * Callback given a JSON result and its file View, returning a boolean.
 */
package klr.mode;

import android.view.View;

/**
 * 上传文件实时监测
 */
public interface ZRUpBitmapInterface {

	public boolean webJsonUrl(MSCJSONObject msc, View fileview);

}
