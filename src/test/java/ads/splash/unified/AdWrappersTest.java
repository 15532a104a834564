/*
 * Drives the splash and reward ad wrappers under Robolectric with a paused main looper. Each
 * listener callback goes into one shared Events list, and reports are read back from the log under
 * the AdReporter tag. Each test builds a wrapper from a slot(), calls loadAd, then advances the
 * looper with run() so that queued callbacks and timers fire before the assertions read
 * events.list or the log. Wrappers must be built while the activity is running: after finish(),
 * construction throws and loadAd ends in onError.
 */
package ads.splash.unified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.umeng.analytics.provb.h.ADError;
import com.umeng.analytics.provb.h.ADRewardListener;
import com.umeng.analytics.provb.h.ADSplashListener;
import com.umeng.analytics.provb.v.view.AdNativeSplash;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.config.AdPlatform;

/** Jobs 22 and 23: the splash and reward wrappers through the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {
    /**
     * One list serves every wrapper in a test, so entries appear in the order the callbacks
     * arrived across all of them. JUnit makes a new instance, and so an empty list, for each test
     * method.
     */
    private final Events events = new Events();
    private Activity activity;
    private FrameLayout container;
    /**
     * This is the skip view handed to the splash wrappers. setUp hides it so that the VISIBLE
     * checks show a wrapper made it visible.
     */
    private View skip;

    /** Records what the wrappers tell their listener. */
    static final class Events implements ADSplashListener, ADRewardListener {
        /**
         * Each callback adds a fixed tag, so a whole run can be compared as one string such as
         * "[success, clicked]".
         */
        final List<String> list = new ArrayList<>();

        public void onSuccess() { list.add("success"); }
        /**
         * The error's message follows "error:", so tests can match the exact text the wrapper
         * gave.
         */
        public void onError(ADError error) { list.add("error:" + error.message); }
        public void onClicked() { list.add("clicked"); }
        public void onDismissed() { list.add("dismissed"); }
        public void onTick(long millisUntilFinished) { list.add("tick"); }
        public void onComplete() { list.add("complete"); }
        public void onClose() { list.add("close"); }
    }

    /**
     * Every slot here has PlatformType 2, yet the reports checked below carry type=9, 8 or 15 for
     * other wrappers, so the reported type does not simply echo this field.
     */
    private static AdPlatform slot(String posId) throws Exception {
        return new AdPlatform(new JSONObject().put("PlatformType", 2).put("PosId", posId));
    }

    /**
     * Advances the paused looper's clock by millis and runs whatever falls due. run(0) only drains
     * what is already queued, which is how the callbacks posted during loadAd get delivered.
     */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * This is a substring match, so "failure type=9" matches whatever position id follows it.
     */
    private static boolean reported(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdReporter")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it counts as running for
        // the wrapper constructors.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        skip = new View(activity);
        skip.setVisibility(View.GONE);
        activity.setContentView(container);
    }

    @Test
    public void splashShowsInTheContainerAndReports() throws Exception {
        // On load the wrapper puts a TextView into the container. After the click, 6000 ms of
        // looper time lets the countdown tick and end. The list is checked only for its first and
        // last entries and for the presence of the others, not for the number of ticks.
        SplashAdNative splash = new SplashAdNative(activity, skip, 0, false, "splash", events, slot("p1"));
        splash.loadAd(container);
        run(0);
        assertEquals("Splash ad p1", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(reported("success type=2 pos=p1"));
        container.getChildAt(0).performClick();
        run(6000);
        assertEquals("success", events.list.get(0));
        assertTrue(events.list.contains("tick"));
        assertTrue(events.list.contains("clicked"));
        assertEquals("dismissed", events.list.get(events.list.size() - 1));
    }

    @Test
    public void nativeSplashBindsTheAdImageAndReports() throws Exception {
        // The container already holds a view, and the child count is still 1 after loading. So the
        // wrapper replaced that view with a NativeAdContainer whose first child is the
        // AdNativeSplash.
        NativeSplashAd splash = new NativeSplashAd(activity, skip, 0, true, "splash", events, slot("n1"));
        container.addView(new View(activity));
        splash.loadAd(container);
        run(0);
        assertEquals(1, container.getChildCount());
        NativeAdContainer adContainer = (NativeAdContainer) container.getChildAt(0);
        // The click comes before any further looper run. The exact list [success, clicked] shows
        // the click callback arrives at once and that no tick has come by then.
        adContainer.getChildAt(0).performClick();
        assertTrue(adContainer.getChildAt(0) instanceof AdNativeSplash);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("[success, clicked]", events.list.toString());
        assertTrue(reported("success type=9 pos=n1"));
        assertTrue(reported("expose type=9 pos=n1"));
    }

    @Test
    public void splashErrorsEndInOnError() throws Exception {
        // These are four failures reported through onError: a null container for each splash
        // wrapper, then a blank and an empty position id. The expected list follows the order of
        // these calls.
        new SplashAdNative(activity, skip, 0, false, "splash", events, slot("p1")).loadAd(null);
        new NativeSplashAd(activity, skip, 0, false, "splash", events, slot("n1")).loadAd(null);
        new SplashAdNative(activity, skip, 0, false, "splash", events, slot(" ")).loadAd(container);
        new NativeSplashAd(activity, skip, 0, false, "splash", events, slot("")).loadAd(container);
        // no listener: the blank id reaches the SDK, whose no-ad answer is reported
        new NativeSplashAd(activity, skip, 0, false, "splash", null, slot("")).loadAd(container);
        run(0);
        // None of the failing loads added anything to the container.
        assertEquals(0, container.getChildCount());
        assertTrue(reported("failure type=9"));
        assertEquals("[error:广告容器不能为null, error:广告容器不能为null, error:广告条ID空, error:广告条ID空]",
                events.list.toString());

        events.list.clear();
        // After finish() the constructors themselves throw. Each still calls onError first, which
        // is why two entries appear although neither object was built.
        activity.finish();
        try {
            new SplashAdNative(activity, skip, 0, false, "splash", events, slot("p1"));
            fail();
        } catch (Exception expected) {
            assertEquals("Activity is not running", expected.getMessage());
        }
        try {
            new NativeSplashAd(activity, skip, 0, false, "splash", events, slot("n1"));
            fail();
        } catch (Exception expected) {
            assertEquals("Activity is not running", expected.getMessage());
        }
        assertEquals("[error:Activity is not running, error:Activity is not running]", events.list.toString());
    }

    @Test
    public void rewardVideoTriesEachIdInTurnAndShows() throws Exception {
        // the stand-in fails blank ids, so " " and "  " fail and "c" loads
        RewardVideoNative reward = new RewardVideoNative(activity, "reward", events, slot(" -  -c"));
        // The slot's ids are split on '-', and loadAd tries them one after another.
        reward.loadAd();
        // Nothing has loaded yet, because load results only arrive once the looper runs.
        assertFalse(reward.showAd());
        run(0);
        // posId is left at the id that loaded. A single success reaches the listener, and the
        // failed ids add no onError.
        assertEquals("c", reward.posId);
        assertEquals("[success]", events.list.toString());
        assertTrue(reported("success type=8 pos=c"));
        assertTrue(reward.showAd());
        run(6000);
        assertEquals("[success, complete, close]", events.list.toString());
        // One show per load: once the video has completed and closed, showAd returns false until
        // the next loadAd.
        assertFalse(reward.showAd());

        // shown only with more than 1000 ms left before expiry
        reward.loadAd();
        run(0);
        // This moves the clock to exactly 1000 ms before an expiry kept on the elapsedRealtime
        // clock. With exactly 1000 ms left, and not more, showAd refuses.
        run(reward.rewardVideoAd.getExpireTimestamp() - SystemClock.elapsedRealtime() - 1000);
        assertFalse(reward.showAd());
    }

    @Test
    public void failedRewardLoadsRetryOnATimerThenReportTheError() throws Exception {
        // Every id in both slots is blank, so every attempt fails and both wrappers retry on a
        // timer.
        RewardVideoNative reward = new RewardVideoNative(activity, "reward", events, slot(" -  "));
        ExpressRewardNative express = new ExpressRewardNative(activity, "reward", events, slot(" "));
        reward.loadAd();
        express.loadAd();
        run(0);
        // One millisecond short of twice retryDelay, no error has been reported yet. The extra 1
        // ms brings the third attempt of each wrapper and with it one onError each. Both wrappers
        // reach a loadCount of 3, though one slot lists two ids and the other one.
        run(reward.retryDelay * 2 - 1);
        assertEquals("[]", events.list.toString());
        run(1);
        assertEquals(3, reward.loadCount);
        assertEquals(3, express.loadCount);
        assertEquals(2, events.list.size());
        // Both waits use reward.retryDelay, so the express wrapper must retry on the same delay
        // for both errors to land together.
        assertTrue(events.list.get(0).startsWith("error:"));

        // a finished activity: load ends in onError, a new wrapper throws
        events.list.clear();
        activity.finish();
        // On a wrapper that already exists, loadAd reports the finished activity through onError
        // instead of throwing.
        reward.loadAd();
        express.loadAd();
        assertEquals("[error:Activity is not running, error:Activity is not running]", events.list.toString());
        try {
            new RewardVideoNative(activity, "reward", events, slot("a"));
            fail();
        } catch (Exception expected) {
            // The list is 3 after each throw, so only the first of these two constructors adds an
            // onError entry.
            assertEquals(3, events.list.size());
        }
        try {
            new ExpressRewardNative(activity, "reward", events, slot("a"));
            fail();
        } catch (Exception expected) {
            assertEquals(3, events.list.size());
        }
    }

    @Test
    public void expressRewardLoadsShowsOnceAndRewards() throws Exception {
        ExpressRewardNative express = new ExpressRewardNative(activity, "reward", events, slot("e1"));
        // Before any load, showAd returns false.
        assertFalse(express.showAd());
        express.loadAd();
        run(0);
        // This expiry is a Date compared with wall-clock time, whereas the other reward wrapper's
        // expiry uses elapsedRealtime.
        assertTrue(express.getExpireTimestamp().getTime() > System.currentTimeMillis());
        assertTrue(express.showAd());
        run(6000);
        // A second show after complete and close is refused.
        assertFalse(express.showAd());
        assertEquals("[success, complete, close]", events.list.toString());
        assertTrue(reported("expose type=15 pos=e1"));
    }
}
