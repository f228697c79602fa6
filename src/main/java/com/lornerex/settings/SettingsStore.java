package com.lornerex.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.lornerex.datamodel.ActionItem;
import com.touch.easytouchtouch.styleios.styleios.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The floating icon's settings and the stored action grids, in SharedPreferences. Every getter
 * answers -1 while nothing is stored.
 */
public class SettingsStore {
	private final Context context;
	private final SharedPreferences prefs;

	/**
	 * Only the application context is kept, so a store made from an activity does not hold that
	 * activity. Every instance made by get reads and writes the same "settings" file.
	 */
	private SettingsStore(Context context) {
		this.context = context.getApplicationContext();
		this.prefs = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static SettingsStore get(Context context) {
		return new SettingsStore(context);
	}

	public int getThemeId() {
		return prefs.getInt("theme", -1);
	}

	public int getAnim() {
		return prefs.getInt("anim", -1);
	}

	public int getSize() {
		return prefs.getInt("size", -1);
	}

	public int getAlpha() {
		return prefs.getInt("alpha", -1);
	}

	public int getStyle() {
		return prefs.getInt("style", -1);
	}

	public void setTheme(int theme) {
		// commit does not return until the value is written; the other setters do the same.
		prefs.edit().putInt("theme", theme).commit();
	}

	public void setAnim(int anim) {
		prefs.edit().putInt("anim", anim).commit();
	}

	public void setSize(int size) {
		prefs.edit().putInt("size", size).commit();
	}

	public void setAlpha(int alpha) {
		prefs.edit().putInt("alpha", alpha).commit();
	}

	public void setStyle(int style) {
		prefs.edit().putInt("style", style).commit();
	}

	/**
	 * Writes the first-run values: the first theme, normal speed, middle size, 35% idle alpha and
	 * the first background colour.
	 */
	public void ensureDefaults() {
		// The style is the first colour of backgoundlist, so that array must have at least one
		// entry.
		prefs.edit().putInt("theme", 0).putInt("anim", 2).putInt("size", 50).putInt("alpha", 35)
				.putInt("style", context.getResources().getIntArray(R.array.backgoundlist)[0]).commit();
	}

	/**
	 * Stores a grid as JSON; null entries stay null, and icons are kept by resource name so that
	 * a rebuilt app still finds them.
	 */
	public void putList(String key, ArrayList<ActionItem> list) {
		JSONArray array = new JSONArray();
		try {
			for (ActionItem item : list) {
				if (item == null) {
					array.put(JSONObject.NULL);
					continue;
				}
				JSONObject o = new JSONObject();
				o.put("action", item.getAction());
				o.put("name", item.getName());
				// The drawable id is saved as its entry name. getList turns the name back into an
				// id.
				o.put("icon", context.getResources().getResourceEntryName(item.getIconID()));
				o.put("value", item.getValue());
				o.put("package", item.getPackageName());
				array.put(o);
			}
		} catch (JSONException e) {
			// put declares JSONException. It is rethrown unchecked, so callers need no catch.
			throw new IllegalStateException(e);
		}
		prefs.edit().putString(key, array.toString()).commit();
	}

	/**
	 * Answers the list stored under key, or null when there is none.
	 */
	public ArrayList<ActionItem> getList(String key) {
		String json = prefs.getString(key, null);
		if (json == null) {
			return null;
		}
		ArrayList<ActionItem> list = new ArrayList<>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				// optJSONObject answers null for a JSONObject.NULL entry, so each gap comes back
				// as null at the same index.
				JSONObject o = array.optJSONObject(i);
				if (o == null) {
					list.add(null);
					continue;
				}
				// getIdentifier answers 0 when no drawable has that name any more.
				int icon = context.getResources().getIdentifier(o.getString("icon"), "drawable",
						context.getPackageName());
				ActionItem item = new ActionItem(o.getInt("action"), o.getString("name"), icon,
						o.getInt("value"));
				// When the package is null, put leaves the key out, so the null fallback restores
				// it.
				item.setPackageName(o.optString("package", null));
				list.add(item);
			}
		} catch (JSONException e) {
			// A malformed array or a missing field drops the whole list, so callers see the same
			// result as when nothing is stored.
			return null;
		}
		return list;
	}
}
