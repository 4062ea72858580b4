package klr.mode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
		JSONObject object = super.optJSONObject(index);
		try {
			return object == null ? null : new MSCJSONObject(object.toString());
		} catch (JSONException e) {
			return null;
		}
	}
}
