package klr.mode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer, {"status":1,"msg":"...","data":...}, or one of its items. Nested objects and
 * arrays come out as MSCJSONObject and MSCJSONArray.
 */
public class MSCJSONObject extends JSONObject {

	/** The request (path and posted values) this answer came from. */
	public String mscurlkey = "";

	public MSCJSONObject() {
	}

	public MSCJSONObject(String json) throws JSONException {
		super(json);
	}

	public String getMscurlkey() {
		return mscurlkey;
	}

	public boolean mscIsok() {
		return optInt("status") == 1;
	}

	/** data as an object, empty when it is an array or missing. */
	public MSCJSONObject mscGetTrueJson() {
		MSCJSONObject data = optJSONObject("data");
		return data == null ? new MSCJSONObject() : data;
	}

	/** data as an array, empty when it is an object or missing. */
	public MSCJSONArray mscGetTrueJsonArray() {
		MSCJSONArray data = optJSONArray("data");
		return data == null ? new MSCJSONArray() : data;
	}

	public String mscGetMsg() {
		return optString("msg");
	}

	/** 1 and true are true. */
	public boolean optMscBoolean(String name) {
		String value = optString(name);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	@Override
	public MSCJSONObject optJSONObject(String name) {
		return wrap(super.optJSONObject(name));
	}

	/** The object as an MSCJSONObject; null for none. */
	static MSCJSONObject wrap(JSONObject object) {
		try {
			return object == null ? null : new MSCJSONObject(object.toString());
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	public MSCJSONArray optJSONArray(String name) {
		JSONArray array = super.optJSONArray(name);
		try {
			return array == null ? null : new MSCJSONArray(array.toString());
		} catch (JSONException e) {
			return null;
		}
	}

	/** Whether two answers hold the same data. */
	public static boolean getJsonIsOnw(MSCJSONObject a, MSCJSONObject b) {
		return a.toString().equals(b.toString());
	}
}
