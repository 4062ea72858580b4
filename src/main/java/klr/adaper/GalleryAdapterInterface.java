/*
 * Declares a single callback that hands an Admode object to its implementer.
 */
package klr.adaper;

import klr.mode.Admode;

public interface GalleryAdapterInterface {

	public void OnItemOnClick(Admode admode);
}
