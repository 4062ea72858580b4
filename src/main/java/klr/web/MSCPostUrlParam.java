package klr.web;

import klr.mode.MSCMode;

/**
 * A value that a request posts: the mode's id under the name.
 */
public class MSCPostUrlParam {

	public String name;
	public String value;

	public MSCPostUrlParam(String name, MSCMode mode) {
		this.name = name;
		this.value = mode.getId();
	}
}
