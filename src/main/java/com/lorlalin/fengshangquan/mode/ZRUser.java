/*
 * Read-only view over a user's JSON. Each getter reads one key, strings through optString and
 * numbers through optInt, so a missing key gives an empty string or 0. The two arrays come back
 * empty rather than null.
 */
package com.lorlalin.fengshangquan.mode;

import klr.mode.MSCJSONArray;
import klr.mode.MSCJSONObject;

/**
 * A user as getUserInfo gives it.
 */
public class ZRUser {

	MSCJSONObject json;

	/**
	 * Keeps the given object as is; it must not be null, since every getter dereferences it.
	 */
	public static ZRUser buildnewUser(MSCJSONObject json) {
		ZRUser user = new ZRUser();
		user.json = json;
		return user;
	}

	/**
	 * Turns a missing or non-array value into a new empty array, so callers can loop without a
	 * null check.
	 */
	private MSCJSONArray optArray(String name) {
		MSCJSONArray array = json.optJSONArray(name);
		return array == null ? new MSCJSONArray() : array;
	}

	public String getName() {
		return json.optString("name");
	}

	public String getAvatar() {
		return json.optString("avatar");
	}

	/** The introduction. */
	public String getCurriculum() {
		return json.optString("curriculum");
	}

	/** What the expert is good at. */
	public String getInfo() {
		return json.optString("info");
	}

	public String getRank() {
		return json.optString("rank");
	}

	public String getCity() {
		return json.optString("city");
	}

	public String getCircle() {
		return json.optString("circle");
	}

	public int getOne_like_number() {
		return json.optInt("one_like_number");
	}

	/**
	 * Reads "answer_number", whatever the method's spelling.
	 */
	public int getAnswer_numbe() {
		return json.optInt("answer_number");
	}

	public int getScore() {
		return json.optInt("score");
	}

	public int getBe_liked_number() {
		return json.optInt("be_liked_number");
	}

	public int getLike_number() {
		return json.optInt("like_number");
	}

	public int getIs_real() {
		return json.optInt("is_real");
	}

	public int getUser_type() {
		return json.optInt("user_type");
	}

	public int getIs_leader() {
		return json.optInt("is_leader");
	}

	/** Pictures (type 1) and videos (type 3), each with its url. */
	public MSCJSONArray getSpace() {
		return optArray("space");
	}

	/** The levels: each rule's start and end score. */
	public MSCJSONArray getScoreRules() {
		return optArray("score_rules");
	}
}
