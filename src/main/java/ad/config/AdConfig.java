/*
 * Parses a JSON array into ad groups keyed by AdType, then chooses ad platforms from those groups
 * for a given index string. The group ids used here are 0 banner, 1 splash, 2 interstitial, 3
 * reward (the reward-native lookup reads it too) and 4 custom native. The pick methods turn a
 * weight number into a slot in a per-type weight table, and that table is rebuilt whenever the
 * index changes. The order methods return the platform that follows a given one in a priority
 * ring, cached per index. Both kinds sort the group's own platform lists in place, and all of them
 * are synchronized on the instance because they share these tables.
 */
package ad.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.base.core.util.log.AdLogger;

public final class AdConfig {
	//广告组 0横幅 1开屏 2插屏 3激励 4自定义原生
	public Map<Integer, AdGroup> adGroups = new HashMap<Integer, AdGroup>();
	//权重
	// 横幅权重
	public Map<Integer, AdPlatform> bannerWeights = new HashMap<Integer, AdPlatform>();
	// 插屏权重
	public Map<Integer, AdPlatform> interstitialWeights = new HashMap<Integer, AdPlatform>();
	// 激励权重
	public Map<Integer, AdPlatform> rewardWeights = new HashMap<Integer, AdPlatform>();
	// 数据权重
	public Map<Integer, AdPlatform> nativeWeights = new HashMap<Integer, AdPlatform>();
	// 开屏权重
	public Map<Integer, AdPlatform> splashWeights = new HashMap<Integer, AdPlatform>();
	//模版原生权重
	public Map<Integer, AdPlatform> customNativeWeights = new HashMap<Integer, AdPlatform>();

	//优先级
	public Map<String, Map<String, AdPlatform>> bannerOrders = new HashMap<String, Map<String, AdPlatform>>();
	/**
	 * Like bannerOrders above, each order map is keyed by index and holds a map from
	 * "platformType&slotId" to the next platform. An index with no platforms stores null, and that
	 * null stays cached like any other entry.
	 */
	public Map<String, Map<String, AdPlatform>> interstitialOrders = new HashMap<String, Map<String, AdPlatform>>();
	public Map<String, Map<String, AdPlatform>> rewardOrders = new HashMap<String, Map<String, AdPlatform>>();
	public Map<String, Map<String, AdPlatform>> rewardNativeOrders = new HashMap<String, Map<String, AdPlatform>>();
	public Map<String, Map<String, AdPlatform>> splashOrders = new HashMap<String, Map<String, AdPlatform>>();
	public Map<String, Map<String, AdPlatform>> customNativeOrders = new HashMap<String, Map<String, AdPlatform>>();
	//媒体平台优先级比较器
	private static class BannerOrderComparator implements Comparator<Object> {
		/**
		 * Sorts by ascending priority, so a lower number comes first. Collections.sort is stable,
		 * so platforms with equal priority keep their configured order. The five comparators below
		 * do exactly the same.
		 */
		public int compare(Object lhs, Object rhs) {
			return Integer.compare(((AdPlatform) lhs).priority, ((AdPlatform) rhs).priority);
		}
	}
	private static class InterstitialOrderComparator implements Comparator<Object> {
		public int compare(Object lhs, Object rhs) {
			return Integer.compare(((AdPlatform) lhs).priority, ((AdPlatform) rhs).priority);
		}
	}
	private static class SplashOrderComparator implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			return Integer.compare(((AdPlatform) lhs).priority, ((AdPlatform) rhs).priority);
		}
	}
	//媒体平台优先级比较器[自定义原生]
	private static class CustomNativeOrderComparator implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			return Integer.compare(((AdPlatform) lhs).priority, ((AdPlatform) rhs).priority);
		}
	}
	private static class RewardOrderComparator implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			return Integer.compare(((AdPlatform) lhs).priority, ((AdPlatform) rhs).priority);
		}
	}
	private static class RewardNativeOrderComparator implements Comparator<Object> {
		@Override
		public int compare(Object lhs, Object rhs) {
			return Integer.compare(((AdPlatform) lhs).priority, ((AdPlatform) rhs).priority);
		}
	}
	// 广告组列表
	public AdConfig(JSONArray jsonArray) {

		// Skips any element that is not an object, lacks AdType or Data, has an AdType that optInt
		// falls back to -1 for, or whose group has no platforms. When two entries share an AdType,
		// the later one replaces the earlier one.
		if (jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo = jsonArray.optJSONObject(i);
				if (jo != null && jo.has("AdType") && jo.has("Data")) {
					int adType = jo.optInt("AdType", -1);
					JSONObject data = jo.optJSONObject("Data");
					if (adType != -1 && data != null) {
						AdGroup adGroup = new AdGroup(data);
						if (!adGroup.platforms.isEmpty()) adGroups.put(adType, adGroup);
					}
				}
			}
		}
	}

	/**
	 * Returns null when the constructor kept no entry of that AdType.
	 */
	public AdGroup getAdGroup(int adType) {
		return adGroups.get(adType);
	}

	// 横幅权重策略
	public synchronized AdPlatform pickBanner(int weight, String index) {
		// Maps a caller-supplied weight number to a group-0 platform for the index, using the
		// number modulo the total weight as a slot in bannerWeights. A missing group yields an
		// empty list and a missing index yields null. Both leave the total at 0, so the method
		// logs and returns null.
		List<AdPlatform> sdkAllItem;
		int totalPlatformWeight = 0;

		int groupId = 0; // 横幅
		AdGroup adGroup = getAdGroup(groupId);
		sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : new ArrayList<AdPlatform>();
		if (sdkAllItem != null) for (AdPlatform adPlatform : sdkAllItem) {
			totalPlatformWeight += adPlatform.weight;
		}

		int slot;

		if (totalPlatformWeight == 0) {
			AdLogger.error("ad", "banner未找到任何配置[" + index + "]", new Exception(""));
			return null;
		}
		// 取余为 0 时取最后一个权重位
		slot = weight % totalPlatformWeight;
		// Slots run from 1 to total. With a total of 5, weight 7 gives slot 2, and weight 10 gives
		// remainder 0, which becomes slot 5. A negative weight gives a negative remainder that
		// matches no slot, so the call falls through to the error branch after a rebuild.
		if (slot == 0) slot = totalPlatformWeight;
		// 权重表中已有则直接返回
		// The table holds the platforms of the index it was last built for.
		if (!bannerWeights.isEmpty() && bannerWeights.containsKey(slot) && sdkAllItem.contains(bannerWeights.get(slot))) return bannerWeights.get(slot);
		// 按优先级重建权重表
		bannerWeights.clear();
		// The table is rebuilt when the slot is missing or from another index. Platforms are laid out in priority order,
		// each taking as many consecutive slots as its weight: with A before B above, slots 1-2
		// are A and 3-5 are B. Null entries and weights of zero or less take no slots. The sort
		// reorders the group's own list.
		Collections.sort(sdkAllItem, new BannerOrderComparator());
		for (int i = 0; i < sdkAllItem.size(); i++) {
			AdPlatform adPlatform = sdkAllItem.get(i);
			if (adPlatform == null) {
				continue;
			}
			if (adPlatform.weight <= 0) {
				continue;
			}
			// capSize counts the slots already taken, so each platform's run of slots starts right
			// after the previous platform's last slot.
			int capSize = bannerWeights.size();
			for (int j = 1; j <= adPlatform.weight; j++) {
				bannerWeights.put(j + capSize, adPlatform);
			}
		}
		AdLogger.info("ad", "banner platform weight:" + bannerWeights);

		// When the total is positive, every slot from 1 to total exists after the rebuild, because
		// the positive weights sum to at least the total. This branch fails only for a negative
		// slot or a total below zero.
		if (!bannerWeights.isEmpty() && bannerWeights.containsKey(slot)) {
			return bannerWeights.get(slot);
		}
		AdLogger.error("ad", "banner未找到任何配置[" + index + "]", new Exception(index));
		return null;
	}


	// 插屏
	public synchronized AdPlatform pickInterstitial(int weight, String index) {
		// Performs the same weighted pick as pickBanner, but over group 2 and with its own
		// interstitialWeights table. That table is likewise rebuilt whenever the cached slot's
		// platform is not in the current index's list.
		List<AdPlatform> sdkAllItem;
		int totalPlatformWeight = 0;

		int groupId = 2;// 插屏
		AdGroup adGroup = getAdGroup(groupId);
		sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : new ArrayList<AdPlatform>();
		if (sdkAllItem != null) for (AdPlatform adPlatform : sdkAllItem) {
			totalPlatformWeight += adPlatform.weight;
		}

		int slot;

		if (totalPlatformWeight == 0) {
			AdLogger.error("ad", "interstitial未找到任何配置[" + index + "]", new Exception(""));
			return null;
		}
		slot = weight % totalPlatformWeight;
		if (slot == 0) slot = totalPlatformWeight;

		if (!interstitialWeights.isEmpty() && interstitialWeights.containsKey(slot) && sdkAllItem.contains(interstitialWeights.get(slot)))
			return interstitialWeights.get(slot);
		interstitialWeights.clear();
		Collections.sort(sdkAllItem, new InterstitialOrderComparator());
		for (int i = 0; i < sdkAllItem.size(); i++) {
			AdPlatform adPlatform = sdkAllItem.get(i);
			if (adPlatform == null) {
				continue;
			}
			if (adPlatform.weight <= 0) {
				continue;
			}
			int capSize = interstitialWeights.size();
			for (int j = 1; j <= adPlatform.weight; j++) {
				interstitialWeights.put(j + capSize, adPlatform);
			}
		}
		AdLogger.info("ad", "interstitial platform weight:" + interstitialWeights);

		if (!interstitialWeights.isEmpty() && interstitialWeights.containsKey(slot)) {
			return interstitialWeights.get(slot);
		}
		AdLogger.error("ad", "interstitial未找到任何配置[" + index + "]", new Exception(index));
		return null;
	}


	// 激励
	public synchronized AdPlatform getRewardOrder(String index, AdPlatform s) {
		// Returns the platform that follows s in priority order within group 3 for the index. It
		// returns null when the index has no platforms or when s's key is not in the ring. The
		// ring is built on the first call for an index and cached, null included, so later changes
		// to the group's list are not seen.
		if (rewardOrders.size() == 0 || !rewardOrders.containsKey(index)) {
			int groupId = 3; // 激励
			AdGroup adGroup = getAdGroup(groupId);
			List<AdPlatform> sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : null;
			Map<String, AdPlatform> adPlatformOrder = null;
			if (sdkAllItem != null && sdkAllItem.size() != 0) {
				Collections.sort(sdkAllItem, new RewardOrderComparator());

				// 每个平台指向排序后的下一个平台，最后一个指回第一个
				int count = sdkAllItem.size();
				adPlatformOrder = new HashMap<String, AdPlatform>();
				// With sorted keys A, B, C, A maps to B, B maps to C and C wraps to A. A list of
				// one platform maps that platform to itself.
				for (int i = 0; i < count; i++) {
					AdPlatform p1 = sdkAllItem.get(i);
					String k1 = String.valueOf(p1.platformType) + '&' + p1.slotId;
					AdPlatform p2;
					int next = i + 1;
					if (next == count) {
						p2 = sdkAllItem.get(0);
					} else {
						p2 = sdkAllItem.get(next);
						String k2 = String.valueOf(p2.platformType) + '&' + p2.slotId;
						// When two neighbours share a key, the earlier one is skipped and the
						// later one sets the entry. For A, A', B where A and A' share a key, that
						// key maps to B and B maps to A. Equal keys that are not adjacent
						// overwrite each other in list order.
						if (k1.equals(k2)) {
							continue;
						}
					}
					adPlatformOrder.put(k1, p2);
				}
			}
			rewardOrders.put(index, adPlatformOrder);
		}
		Map<String, AdPlatform> map = rewardOrders.get(index);
		AdLogger.info("ad", "reward platform orders:" + map);
		if (map == null || map.isEmpty()) {
			return null;
		}
		// s is dereferenced here whenever the map is non-empty, and its key is built the same way
		// as the ring's keys.
		return map.get(String.valueOf(s.platformType) + '&' + s.slotId);
	}

	public synchronized AdPlatform getRewardNativeOrder(String index, AdPlatform s) {
		// Builds the same ring as getRewardOrder from the same group-3 list, but caches it
		// separately in rewardNativeOrders. The empty branch means a cached entry is used as it
		// is, even a cached null.
		if (rewardNativeOrders.size() != 0 && rewardNativeOrders.containsKey(index)) {

		} else {
			int groupId = 3;
			AdGroup adGroup = getAdGroup(groupId);
			List<AdPlatform> sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : null;
			Map<String, AdPlatform> adPlatformOrder = null;
			if (sdkAllItem != null && sdkAllItem.size() != 0) {
				Collections.sort(sdkAllItem, new RewardNativeOrderComparator());
				int count = sdkAllItem.size();
				adPlatformOrder = new HashMap<String, AdPlatform>();
				for (int i = 0; i < count; i++) {
					AdPlatform p1 = sdkAllItem.get(i);
					String k1 = String.valueOf(p1.platformType) + '&' + p1.slotId;
					AdPlatform p2;
					int next = i + 1;
					if (next == count) {
						p2 = sdkAllItem.get(0);
					} else {
						p2 = sdkAllItem.get(next);
						String k2 = String.valueOf(p2.platformType) + '&' + p2.slotId;
						if (k1.equals(k2)) {
							continue;
						}
					}
					adPlatformOrder.put(k1, p2);
				}
			}
			rewardNativeOrders.put(index, adPlatformOrder);
		}
		Map<String, AdPlatform> map = rewardNativeOrders.get(index);
		AdLogger.info("ad", "rewardnative platform orders:" + map);
		if (map == null || map.isEmpty()) {
			return null;
		}
		return map.get(String.valueOf(s.platformType) + '&' + s.slotId);
	}

	// 开屏
	public synchronized AdPlatform pickSplash(int weight, String index) {
		// Performs the weighted pick of pickBanner over group 1 with splashWeights. The only
		// difference is that the final lookup is written as the negated condition.
		List<AdPlatform> sdkAllItem;
		int totalPlatformWeight = 0;

		int groupId = 1; // 开屏
		AdGroup adGroup = getAdGroup(groupId);
		sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : new ArrayList<AdPlatform>();
		if (sdkAllItem != null) for (AdPlatform adPlatform : sdkAllItem) {
			totalPlatformWeight += adPlatform.weight;
		}

		int slot;

		if (totalPlatformWeight == 0) {
			AdLogger.error("ad", "splash未找到任何配置[" + index + "]", new Exception(""));
			return null;
		}
		slot = weight % totalPlatformWeight;
		if (slot == 0) slot = totalPlatformWeight;

		if (splashWeights.size() > 0 && splashWeights.containsKey(slot) && sdkAllItem.contains(splashWeights.get(slot))) {
			return splashWeights.get(slot);
		}
		splashWeights.clear();
		Collections.sort(sdkAllItem, new SplashOrderComparator());
		for (int i = 0; i < sdkAllItem.size(); i++) {
			AdPlatform adPlatform = sdkAllItem.get(i);
			if (adPlatform == null) {
				continue;
			}
			if (adPlatform.weight <= 0) {
				continue;
			}
			int capSize = splashWeights.size();
			for (int j = 1; j <= adPlatform.weight; j++) {
				splashWeights.put(j + capSize, adPlatform);
			}
		}
		AdLogger.info("ad", "splash platform weight:" + splashWeights);

		if (splashWeights.isEmpty() || !splashWeights.containsKey(slot)) {
			AdLogger.error("ad", "splash未找到任何配置[" + index + "]", new Exception(index));
			return null;
		}
		return splashWeights.get(slot);
	}

	public synchronized AdPlatform getSplashOrder(String index, AdPlatform s) {
		// Builds and caches a priority ring for group 1 per index in splashOrders, exactly as
		// getRewardOrder does. It sorts the same list that pickSplash lays out, using the same
		// ordering.
		if (splashOrders.size() == 0 || !splashOrders.containsKey(index)) {
			int groupId = 1; // 开屏
			AdGroup adGroup = getAdGroup(groupId);
			List<AdPlatform> sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : null;
			Map<String, AdPlatform> adPlatformOrder = null;
			if (sdkAllItem != null && sdkAllItem.size() != 0) {
				Collections.sort(sdkAllItem, new SplashOrderComparator());

				int count = sdkAllItem.size();
				adPlatformOrder = new HashMap<String, AdPlatform>();
				for (int i = 0; i < count; i++) {
					AdPlatform p1 = sdkAllItem.get(i);
					String k1 = String.valueOf(p1.platformType) + '&' + p1.slotId;
					AdPlatform p2;
					int next = i + 1;
					if (next == count) {
						p2 = sdkAllItem.get(0);
					} else {
						p2 = sdkAllItem.get(next);
						String k2 = String.valueOf(p2.platformType) + '&' + p2.slotId;
						if (k1.equals(k2)) {
							continue;
						}
					}
					adPlatformOrder.put(k1, p2);
				}
			}
			splashOrders.put(index, adPlatformOrder);
		}
		Map<String, AdPlatform> map = splashOrders.get(index);
		AdLogger.info("ad", "splash platform orders:" + map);
		if (map == null || map.isEmpty()) {
			return null;
		}
		return map.get(String.valueOf(s.platformType) + '&' + s.slotId);
	}

    //媒体自定义原生
	public synchronized AdPlatform getCustomNativeOrder(String index, AdPlatform s) {
		// Builds and caches a priority ring for group 4 per index in customNativeOrders, with the
		// same construction and null handling as getRewardOrder.
		if (customNativeOrders.size() == 0 || !customNativeOrders.containsKey(index)) {
			int groupId = 4; // 自定义原生
			AdGroup adGroup = getAdGroup(groupId);
			List<AdPlatform> sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : null;
			Map<String, AdPlatform> adPlatformOrder = null;
			if (sdkAllItem != null && sdkAllItem.size() != 0) {
				Collections.sort(sdkAllItem, new CustomNativeOrderComparator());

				int count = sdkAllItem.size();
				adPlatformOrder = new HashMap<String, AdPlatform>();
				for (int i = 0; i < count; i++) {
					AdPlatform p1 = sdkAllItem.get(i);
					String k1 = String.valueOf(p1.platformType) + '&' + p1.slotId;
					AdPlatform p2;
					int next = i + 1;
					if (next == count) {
						p2 = sdkAllItem.get(0);
					} else {
						p2 = sdkAllItem.get(next);
						String k2 = String.valueOf(p2.platformType) + '&' + p2.slotId;
						if (k1.equals(k2)) {
							continue;
						}
					}
					adPlatformOrder.put(k1, p2);
				}
			}
			customNativeOrders.put(index, adPlatformOrder);
		}
		Map<String, AdPlatform> map = customNativeOrders.get(index);
		AdLogger.info("ad", "native custom platform orders:" + map);
		if (map == null || map.isEmpty()) {
			return null;
		}
		return map.get(String.valueOf(s.platformType) + '&' + s.slotId);
	}

	/**
	 * 横幅优先级
	 */
	public synchronized AdPlatform getBannerOrder(String index, AdPlatform s) {
		// Builds and caches a priority ring for group 0 in bannerOrders. The in-place sort also
		// fixes the order that pickBanner's weight table follows.
		if (bannerOrders.size() == 0 || !bannerOrders.containsKey(index)) {
			int groupId = 0; // 横幅
			AdGroup adGroup = getAdGroup(groupId);
			List<AdPlatform> sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : null;
			Map<String, AdPlatform> adPlatformOrder = null;
			if (sdkAllItem != null && sdkAllItem.size() != 0) {
				Collections.sort(sdkAllItem, new BannerOrderComparator());

				int count = sdkAllItem.size();
				adPlatformOrder = new HashMap<String, AdPlatform>();
				for (int i = 0; i < count; i++) {
					AdPlatform p1 = sdkAllItem.get(i);
					String k1 = String.valueOf(p1.platformType) + '&' + p1.slotId;
					AdPlatform p2;
					int next = i + 1;
					if (next == count) {
						p2 = sdkAllItem.get(0);
					} else {
						p2 = sdkAllItem.get(next);
						String k2 = String.valueOf(p2.platformType) + '&' + p2.slotId;
						if (k1.equals(k2)) {
							continue;
						}
					}
					adPlatformOrder.put(k1, p2);
				}
			}
			bannerOrders.put(index, adPlatformOrder);
		}

		Map<String, AdPlatform> map = bannerOrders.get(index);
		AdLogger.info("ad", "banner platform orders:" + map);
		if (map == null || map.isEmpty()) {
			return null;
		}
		return map.get(String.valueOf(s.platformType) + '&' + s.slotId);
	}
	/**
	 * 插屏优先级
	 */
	public synchronized AdPlatform getInterstitialOrder(String index, AdPlatform s) {
		// Builds and caches a priority ring for group 2 in interstitialOrders. As with the other
		// rings, a ring built once is never rebuilt in this class.
		if (interstitialOrders.size() == 0 || !interstitialOrders.containsKey(index)) {
			int groupId = 2; // 插屏
			AdGroup adGroup = getAdGroup(groupId);
			List<AdPlatform> sdkAllItem = adGroup != null ? adGroup.platforms.get(index) : null;
			Map<String, AdPlatform> adPlatformOrder = null;
			if (sdkAllItem != null && sdkAllItem.size() != 0) {
				Collections.sort(sdkAllItem, new InterstitialOrderComparator());

				int count = sdkAllItem.size();
				adPlatformOrder = new HashMap<String, AdPlatform>();
				for (int i = 0; i < count; i++) {
					AdPlatform p1 = sdkAllItem.get(i);
					String k1 = String.valueOf(p1.platformType) + '&' + p1.slotId;
					AdPlatform p2;
					int next = i + 1;
					if (next == count) {
						p2 = sdkAllItem.get(0);
					} else {
						p2 = sdkAllItem.get(next);
						String k2 = String.valueOf(p2.platformType) + '&' + p2.slotId;
						if (k1.equals(k2)) {
							continue;
						}
					}
					adPlatformOrder.put(k1, p2);
				}
			}
			interstitialOrders.put(index, adPlatformOrder);
		}

		Map<String, AdPlatform> map = interstitialOrders.get(index);
		AdLogger.info("ad", "interstital platform orders:" + map);
		if (map == null || map.isEmpty()) {
			return null;
		}
		return map.get(String.valueOf(s.platformType) + '&' + s.slotId);
	}
}
