/*
 * Unit tests that pin down how AdConfig reads a JSON array of ad groups and answers two kinds of
 * query. The pick methods map a number onto the weight slots of the platforms under one index. The
 * order methods return the platform that follows a given one by priority, wrapping to the first.
 * Helpers p, g and config write the JSON with single quotes and swap them for double quotes before
 * parsing.
 */
package ad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: AdConfig built from JSON picks by weight slots and orders by priority. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    /** One platform entry: type 1, the given slot id, weight and priority. */
    private static String p(String slot, int weight, int priority) {
        return "{'PlatformType':1,'SlotId':'" + slot + "','PosId':'pos-" + slot + "','Weight':" + weight
                + ",'Priority':" + priority + "}";
    }

    /** A group entry of the given ad type with the platforms under index "0". */
    private static String g(int adType, String... platforms) {
        return "{'AdType':" + adType + ",'Data':{'0':[" + String.join(",", platforms) + "]}}";
    }

    private static AdConfig config(String... groups) throws Exception {
        // Every single quote becomes a double quote, so the helper strings parse as JSON.
        return new AdConfig(new JSONArray(("[" + String.join(",", groups) + "]").replace('\'', '"')));
    }

    private static AdPlatform platform(String slot) throws Exception {
        // This builds a new object, not the instance held by any config; the order lookups in
        // these tests still find it, so they do not depend on the same object.
        return new AdPlatform(new JSONObject(p(slot, 1, 1).replace('\'', '"')));
    }

    @Test
    public void splashIsPickedByWeightAndFollowedByPriority() throws Exception {
        // Listed B first, but A has the smaller priority: slots 1-2 are A, 3-5 are B
        AdConfig config = config(g(1, p("B", 3, 2), p("A", 2, 1)));
        // Total weight 5: 7 wraps to slot 2, which is A; 10 wraps to slot 5, which is B.
        AdPlatform a = config.pickSplash(7, "0");
        AdPlatform b = config.pickSplash(10, "0");
        assertEquals("A", a.slotId);
        assertEquals("pos-A", a.posId);
        assertEquals("B", b.slotId);
        // After A comes B, and after B the order wraps back to A.
        assertSame(b, config.getSplashOrder("0", a));
        assertSame(a, config.getSplashOrder("0", b));
    }

    @Test
    public void weightSlotsRunFromOneToTheTotal() throws Exception {
        // Z comes first by priority but its weight 0 takes no slot
        AdConfig config = config(g(1, p("Z", 0, 0), p("A", 2, 1), p("B", 3, 2)));
        assertEquals("A", config.pickSplash(1, "0").slotId);
        assertEquals("A", config.pickSplash(2, "0").slotId);
        assertEquals("B", config.pickSplash(3, "0").slotId);
        assertEquals("B", config.pickSplash(5, "0").slotId);
        // 6 exceeds the total of 5 and wraps to slot 1.
        assertEquals("A", config.pickSplash(6, "0").slotId);
        // 0 counts as slot 5, the last one, rather than failing.
        assertEquals("B", config.pickSplash(0, "0").slotId);
        // A negative number and an index with no platforms both give null.
        assertNull(config.pickSplash(-3, "0"));
        assertNull(config.pickSplash(1, "9"));

        // each pick reads its own group: 0 banner, 1 splash, 2 interstitial
        config = config(g(0, p("banner", 1, 1)), g(1, p("splash", 1, 1)), g(2, p("inter", 1, 1)));
        assertEquals("banner", config.pickBanner(1, "0").slotId);
        assertEquals("splash", config.pickSplash(1, "0").slotId);
        assertEquals("inter", config.pickInterstitial(1, "0").slotId);
        // With no banner or interstitial group in the config, those picks return null.
        assertNull(config(g(1, p("splash", 1, 1))).pickBanner(1, "0"));
        assertNull(config(g(1, p("splash", 1, 1))).pickInterstitial(1, "0"));
    }

    @Test
    public void eachIndexPicksFromItsOwnPlatforms() throws Exception {
        String data = "'Data':{'0':[" + p("A", 1, 1) + "],'1':[" + p("B", 1, 1) + "]}}";
        // All three groups share the same Data, so only the index string decides between A and B.
        AdConfig config = config("{'AdType':0," + data, "{'AdType':1," + data, "{'AdType':2," + data);
        assertEquals("A", config.pickBanner(1, "0").slotId);
        assertEquals("B", config.pickBanner(1, "1").slotId);
        assertEquals("A", config.pickSplash(1, "0").slotId);
        assertEquals("B", config.pickSplash(1, "1").slotId);
        assertEquals("A", config.pickInterstitial(1, "0").slotId);
        assertEquals("B", config.pickInterstitial(1, "1").slotId);
    }

    @Test
    public void orderGivesTheNextDistinctPlatformByPriority() throws Exception {
        AdPlatform a = platform("A"), b = platform("B"), c = platform("C");
        // Priorities 3, 1, 2 sort to A, B, C regardless of listing order.
        AdConfig config = config(g(3, p("C", 1, 3), p("A", 1, 1), p("B", 1, 2)));
        assertEquals("B", config.getRewardOrder("0", a).slotId);
        assertEquals("C", config.getRewardOrder("0", b).slotId);
        // C is last, so the order wraps to A.
        assertEquals("A", config.getRewardOrder("0", c).slotId);
        // A slot absent from the group, or an index with no entry, gives null.
        assertNull(config.getRewardOrder("0", platform("X")));
        assertNull(config.getRewardOrder("9", a));

        // a repeated platform points past its twin; a lone platform points to itself
        config = config(g(3, p("A", 1, 1), p("A", 1, 1), p("B", 1, 2)));
        assertEquals("B", config.getRewardOrder("0", a).slotId);
        // B is last, so it wraps to the first A.
        assertEquals("A", config.getRewardOrder("0", b).slotId);
        assertEquals("A", config(g(3, p("A", 1, 1))).getRewardOrder("0", a).slotId);

        // each order reads its own group
        config = config(g(0, p("A", 1, 1), p("B", 1, 2)), g(2, p("A", 1, 1), p("C", 1, 2)),
                g(3, p("A", 1, 1), p("B", 1, 2)), g(4, p("A", 1, 1), p("C", 1, 2)));
        assertEquals("B", config.getBannerOrder("0", a).slotId);
        assertEquals("C", config.getInterstitialOrder("0", a).slotId);
        assertEquals("B", config.getRewardNativeOrder("0", a).slotId);
        assertEquals("C", config.getCustomNativeOrder("0", a).slotId);
        // No group of AdType 1 exists here, so the splash order is null.
        assertNull(config.getSplashOrder("0", a));
    }

    @Test
    public void malformedEntriesAndEmptyGroupsAreSkipped() throws Exception {
        AdConfig config = config("{'AdType':-1,'Data':{'0':[" + p("A", 1, 1) + "]}}",
                "{'AdType':0}", "{'Data':{'0':[" + p("A", 1, 1) + "]}}", "{'AdType':2,'Data':[1]}",
                "{'AdType':3,'Data':{'0':5,'1':[7]}}", "5",
                g(4, p("first", 1, 1)), g(4, p("second", 1, 1)));
        // Dropped: an AdType of -1, a group without Data, Data that is an array, and Data whose
        // values are not arrays of platform objects.
        assertNull(config.getAdGroup(-1));
        assertNull(config.getAdGroup(0));
        assertNull(config.getAdGroup(2));
        assertNull(config.getAdGroup(3));
        assertNotNull(config.getAdGroup(4));
        // The bare 5 and the group without AdType add nothing. The two AdType 4 groups leave one
        // entry, and the later group's platform is the one kept.
        assertEquals(1, config.adGroups.size());
        assertEquals("second", config.getAdGroup(4).platforms.get("0").get(0).slotId);
    }
}
