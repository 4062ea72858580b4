package klr.mode;

/**
 * A web page to show in MSCWebActivity: its address on the server.
 */
public class MSCWebMode extends MSCMode {

	private static final long serialVersionUID = 1L;

	public String url = "";
}
