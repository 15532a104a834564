package ad.config;

import org.json.JSONObject;

/**
 * One ad platform slot of a group: which SDK (platformType) and ids to load, with its share of
 * the weight slots and its place in the priority order (smaller priority first).
 */
public final class AdPlatform {
	// JSON keys of a platform entry, in the style of AdConfig's "AdType" and "Data"
	public static final String KEY_PLATFORM_TYPE = "PlatformType";
	public static final String KEY_SLOT_ID = "SlotId";
	public static final String KEY_POS_ID = "PosId";
	public static final String KEY_APP_ID = "AppId";
	public static final String KEY_WEIGHT = "Weight";
	public static final String KEY_PRIORITY = "Priority";

	//平台类型
	public int platformType;
	//广告位
	public String slotId;
	//广告位ID，激励视频可用 '-' 连接多个
	public String posId;
	//应用ID，空时由 ADShow 查找
	public String appId;
	//权重
	public int weight;
	//优先级
	public int priority;

	/**
	 * Reads one platform entry. Missing numbers read as 0 and missing ids as "", so an entry
	 * without a weight takes no weight slot.
	 */
	public AdPlatform(JSONObject jo) {
		platformType = jo.optInt(KEY_PLATFORM_TYPE, 0);
		slotId = jo.optString(KEY_SLOT_ID, "");
		posId = jo.optString(KEY_POS_ID, "");
		appId = jo.optString(KEY_APP_ID, "");
		weight = jo.optInt(KEY_WEIGHT, 0);
		priority = jo.optInt(KEY_PRIORITY, 0);
	}

	@Override
	public String toString() {
		return "AdPlatform{" + platformType + '&' + slotId + ", posId=" + posId + ", weight=" + weight
				+ ", priority=" + priority + '}';
	}
}
