package klr.mode;

/**
 * An item of a gallery (GalleryAdapterInterface).
 */
public class Admode extends MSCMode {

	private static final long serialVersionUID = 1L;
}
