/*
 * Callback that hands a list of media-picker Photo entries to its implementer.
 */
package klr.web;

import com.hai.mediapicker.entity.Photo;

import java.util.List;

public interface MSCUpBitmapInterface {

	public void GetBitmap(List<Photo> bitmaps);

}
