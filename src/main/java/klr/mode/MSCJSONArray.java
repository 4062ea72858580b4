/*
 * A JSONArray whose size() is length() and whose optJSONObject returns an MSCJSONObject copy, or
 * null when there is none.
 */
package klr.mode;

import org.json.JSONArray;
import org.json.JSONException;

public class MSCJSONArray extends JSONArray {

	public MSCJSONArray() {
	}

	public MSCJSONArray(String json) throws JSONException {
		super(json);
	}

	public int size() {
		return length();
	}

	@Override
	public MSCJSONObject optJSONObject(int index) {
		return MSCJSONObject.wrap(super.optJSONObject(index));
	}
}
