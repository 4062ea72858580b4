package klr.tool;

public class ZRFileTool {

	/** The app's folder, ending in a separator. */
	public static String getAppSdFile() {
		return MSCApplication.context.getExternalFilesDir(null) + "/";
	}

	/** The file name that an address ends in. */
	public static String getUrlFilePathName(String url) {
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
