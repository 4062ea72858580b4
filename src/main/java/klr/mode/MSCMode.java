package klr.mode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import klr.tool.MSCTool;

import org.json.JSONException;

/**
 * One item: a title, an info, a type and an id, with the item's JSON. Screens are started with
 * one (MSCTool.startMSCActivity).
 */
public class MSCMode implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title = "";
	public String info = "";
	public int type;
	private String id = "";
	private transient MSCJSONObject json = new MSCJSONObject();

	public MSCMode() {
	}

	public MSCMode(String title) {
		this.title = title;
	}

	/** The item's id, title and info keys fill the fields. */
	public MSCMode(MSCJSONObject json) {
		this.json = json;
		id = json.optString("id");
		title = json.optString("title");
		info = json.optString("info");
	}

	/** A list, kept under "list". */
	public MSCMode(MSCJSONArray array) {
		putJson("list", array);
	}

	public String getTitle() {
		return title;
	}

	public String getInfo() {
		return info;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public MSCJSONObject getJson() {
		return json;
	}

	public String optString(String name) {
		return json.optString(name);
	}

	public void putJson(String name, Object value) {
		try {
			json.put(name, value);
		} catch (JSONException e) {
			MSCTool.log("putJson " + name + e.getMessage());
		}
	}

	/** One mode an item; the item's value under key, where it has one, becomes the mode's info. */
	public static List<MSCMode> buildList(MSCJSONArray array, String key) {
		List<MSCMode> list = new ArrayList<MSCMode>();
		for (int i = 0; array != null && i < array.size(); i++) {
			MSCMode mode = new MSCMode(array.optJSONObject(i));
			if (mode.json.has(key)) {
				mode.info = mode.json.optString(key);
			}
			list.add(mode);
		}
		return list;
	}

	/** The picture of an item: its img, else its url. */
	public static String buildImg(MSCJSONObject item) {
		return item.has("img") ? item.optString("img") : item.optString("url");
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(json.toString());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		try {
			json = new MSCJSONObject((String) in.readObject());
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}
