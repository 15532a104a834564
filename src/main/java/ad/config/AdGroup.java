package ad.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The platforms of one ad type, read from the "Data" object of an AdConfig entry. Each key of
 * that object is an index (an ad place) whose value is an array of platform entries, e.g.
 * {"0": [{"PlatformType": 1, "SlotId": "s1", "PosId": "p1", "Weight": 2, "Priority": 1}]}.
 */
public final class AdGroup {
	// 位置索引 -> 平台列表
	public Map<String, List<AdPlatform>> platforms = new HashMap<String, List<AdPlatform>>();

	/**
	 * Keys whose value is not an array, and array items that are not objects, are skipped; an
	 * index left without platforms is not kept. The lists are mutable: AdConfig sorts them in
	 * place.
	 */
	public AdGroup(JSONObject data) {
		Iterator<String> keys = data.keys();
		while (keys.hasNext()) {
			String index = keys.next();
			JSONArray ja = data.optJSONArray(index);
			if (ja == null) {
				continue;
			}
			List<AdPlatform> list = new ArrayList<AdPlatform>();
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.optJSONObject(i);
				if (jo != null) {
					list.add(new AdPlatform(jo));
				}
			}
			if (!list.isEmpty()) {
				platforms.put(index, list);
			}
		}
	}
}
