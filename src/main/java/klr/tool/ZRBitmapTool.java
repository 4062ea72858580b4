package klr.tool;

import android.graphics.Bitmap;
import android.widget.ImageView;

import klr.mode.MSCJSONObject;
import klr.mode.MSCMode;
import klr.web.MSCOpenUrlRunnable;
import klr.web.MSCUrlManager;

public class ZRBitmapTool {

	/** Shows the picture at the address; the view stays as it was when nothing decodes. */
	public static void display(final ImageView view, String url) {
		if (MSCViewTool.isEmpty(url)) {
			return;
		}
		MSCUrlManager mscUrlManager = new MSCUrlManager(url);
		mscUrlManager.urltype = MSCOpenUrlRunnable.图片类型;
		mscUrlManager.isLoadCache = false;
		mscUrlManager.run(new MSCOpenUrlRunnable() {
			@Override
			public void onControl(Bitmap bitmap) {
				if (bitmap != null) {
					view.setImageBitmap(bitmap);
				}
			}
		});
	}

	/** Shows the item's picture (MSCMode.buildImg). */
	public static void display(ImageView view, MSCJSONObject item) {
		display(view, MSCMode.buildImg(item));
	}
}
