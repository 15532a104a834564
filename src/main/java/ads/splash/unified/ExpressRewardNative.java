/*
 * Wraps an express reward video from the com.qq.e SDK behind the ARewardNative interface. loadAd
 * builds the ad with an ExpressAdListener, which sets loaded on success. On failure the listener
 * schedules retryRunnable on handler, which reloads the same ad object. showAd plays the ad only
 * once it is loaded and valid. The fields loaded, loadCount and expressAd are shared by the
 * caller's methods, the listener callbacks and the delayed retry, and isReport gates every
 * AdReporter call.
 */
package ads.splash.unified;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.umeng.analytics.provb.h.ADError;
import com.umeng.analytics.provb.h.ADRewardListener;
import com.umeng.analytics.provb.h.ADShow;
import com.umeng.analytics.provb.h.ao.ARewardNative;

import ads.base.core.util.log.AdLogger;
import ad.config.AdPlatform;
import ads.mediation.sdk.channel.report.AdReporter;

import java.util.Date;

public final class ExpressRewardNative extends ARewardNative {
   /**
    * Set by loadAd. retryRunnable reloads this same instance rather than building a new one, so a
    * retry keeps the position id the ad was made with.
    */
   public ExpressRewardVideoAD expressAd;
   public String posId = "";
   public boolean loaded;
   public long loadTime;
   public String cacheKey;
   /**
    * Attempt counter: it is 1 for the first load and is raised only by retryRunnable. onError
    * stops retrying once it reaches 3, so each loadAd call makes at most three loads.
    */
   public int loadCount = 1;
   /**
    * Created on the thread that constructs this object, which must have a Looper. Delayed retries
    * run on that thread.
    */
   public Handler handler = new Handler();
   /**
    * Wait in milliseconds before each retry. A load that fails three times therefore reports its
    * error after two waits, 40 seconds in all.
    */
   public long retryDelay = 20000L;
   public Runnable retryRunnable = new Runnable() {
      @Override
      public void run() {
         // Checked again when the retry runs, because it fires 20 s after the failure and the
         // activity may be gone by then.
         if (AdLogger.isActivityRunning(ExpressRewardNative.this.activity)) {
            // Reloads only an ad created by loadAd. Without one, nothing is loaded and the
            // listener is not told.
            if (ExpressRewardNative.this.expressAd != null) {
               ++ExpressRewardNative.this.loadCount;
               AdLogger.logDebug("ad", "nativeLoadCount:" + ExpressRewardNative.this.loadCount);
               if (ExpressRewardNative.this.isReport) {
                  AdReporter.reportRequest(ExpressRewardNative.this.activity, 15, ExpressRewardNative.this.posId);
               }

               ExpressRewardNative.this.expressAd.loadAD();
            } else {
               AdLogger.logDebug("ad", "no invalid pos id");
            }
         } else {
            AdLogger.logDebug("ad", "no invalid activiy");
         }

      }
   };

   /**
    * Stores the arguments, then requires a running activity. Otherwise it logs and throws a
    * checked Exception through rethrow, so construction fails without the listener being called.
    */
   public ExpressRewardNative(Activity activity, String target, ADRewardListener listener, AdPlatform slot) {
      try {
         this.slot = slot;
         this.activity = activity;
         this.listener = listener;
         this.target = target;
         if (AdLogger.isActivityRunning(activity)) {
            this.isReport = ADShow.isRt(activity);
            this.posId = slot.posId;
         } else {
            Exception error = new Exception("Activity is not running");
            AdLogger.logError("ad", "adrewardnative.precondition", error);
            throw error;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Converts the SDK expiry, used as an elapsedRealtime value, to wall-clock time by adding the
    * time left to now. Example: expiry 900000 with elapsedRealtime 600000 at wall time T gives
    * T+300000. Returns null until a load succeeds.
    */
   @Override
   public Date getExpireTimestamp() {
      Date expireTime;
      if (this.expressAd != null && this.loaded) {
         expireTime = new Date(System.currentTimeMillis() + this.expressAd.getExpireTimestamp() - SystemClock.elapsedRealtime());
      } else {
         expireTime = null;
      }

      return expireTime;
   }

   @Override
   public void loadAd() {
      // Cancels any pending retry first, so a retry from an earlier load cannot fire against the
      // new ad. This happens even when the activity check below fails.
      this.handler.removeCallbacks(this.retryRunnable);
      if (!AdLogger.isActivityRunning(this.activity)) {
         if (this.listener != null) {
            this.listener.onError(new ADError(-1, "Activity is not running"));
         }

      } else {
         // Resets the state an earlier load left behind: loaded stays false until onAdLoaded, and
         // the attempt count restarts at 1.
         this.loaded = false;
         this.loadCount = 1;
         this.handler.removeCallbacks(this.retryRunnable);
         // Each call makes a fresh ad and listener, and the previous ad object is dropped.
         this.expressAd = new ExpressRewardVideoAD(this.activity, this.posId, new ExpressAdListener());
         if (this.isReport) {
            AdReporter.reportRequest(this.activity, 4, this.posId);
         }

         this.expressAd.loadAD();
      }
   }

   /**
    * Returns true only when a load has finished, the SDK reports the ad VALID and showAD returns
    * without throwing. Any exception is printed and the method returns false.
    */
   @Override
   public boolean showAd() {
      if (this.loaded && this.expressAd != null) {
         try {
            if (this.expressAd.checkValidity() != VideoAdValidity.VALID) {
               return false;
            } else {
               this.expressAd.showAD(null);
               if (this.isReport) {
                  AdReporter.reportExpose(this.activity, 1, 15, this.posId);
               }

               return true;
            }
         } catch (Exception error) {
            error.printStackTrace();
         }
      }

      return false;
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site and the cast is erased, so the
      // original Throwable is thrown unchanged. The return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }

   /**
    * Receives the SDK callbacks for expressAd and forwards them to the outer listener. Load
    * success, clicks and errors are also reported when isReport is set.
    */
   public final class ExpressAdListener implements ExpressRewardVideoAdListener {
      public void onAdLoaded() {
         // Set before the listener is told, so a caller reacting to onSuccess can call showAd
         // straight away.
         ExpressRewardNative.this.loaded = true;
         if (ExpressRewardNative.this.isReport) {
            AdReporter.reportSuccess(ExpressRewardNative.this.activity, 15, ExpressRewardNative.this.posId);
         }

         ExpressRewardNative.this.handler.removeCallbacks(ExpressRewardNative.this.retryRunnable);
         // Both the key and the load time come from the wall clock at load time, and they are
         // replaced on every successful load.
         ExpressRewardNative.this.cacheKey = "k_" + System.currentTimeMillis();
         ExpressRewardNative.this.loadTime = System.currentTimeMillis();
         if (ExpressRewardNative.this.listener != null) {
            ExpressRewardNative.this.listener.onSuccess();
         }

      }

      public void onClick() {
         if (ExpressRewardNative.this.isReport) {
            AdReporter.reportClick(ExpressRewardNative.this.activity, 15, ExpressRewardNative.this.posId);
         }

         if (ExpressRewardNative.this.listener != null) {
            ExpressRewardNative.this.listener.onClicked();
         }

      }

      public void onClose() {
         if (ExpressRewardNative.this.listener != null) {
            ExpressRewardNative.this.listener.onClose();
         }

      }

      public void onError(AdError error) {
         // Cancels any queued retry, so at most one retry is pending at a time.
         ExpressRewardNative.this.handler.removeCallbacks(ExpressRewardNative.this.retryRunnable);
         if (ExpressRewardNative.this.isReport) {
            AdReporter.reportError(ExpressRewardNative.this.activity, 15, ExpressRewardNative.this.posId, error.getErrorMsg());
         }

         // With loadCount starting at 1, the first failure schedules attempt 2 and the second
         // schedules attempt 3. The third failure, at count 3, goes to the listener instead of
         // retrying.
         if (ExpressRewardNative.this.loadCount < 3) {
            ExpressRewardNative.this.handler.postDelayed(ExpressRewardNative.this.retryRunnable, ExpressRewardNative.this.retryDelay);
         } else {
            if (ExpressRewardNative.this.listener != null) {
               ExpressRewardNative.this.listener.onError(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }
            AdLogger.logError("ad", "adrewardnative.onADError", error != null ? new Exception(error.getErrorCode() + "," + error.getErrorMsg()) : new Exception("曝光错误"));
         }

      }

      public void onExpose() {
         AdLogger.logInfo("ad", "模板视频曝光");
      }

      public void onShow() {
         AdLogger.logInfo("ad", "模板视频显示");
      }

      public void onVideoCached() {
      }

      /**
       * Forwards video completion to the listener as onComplete.
       */
      public void onVideoComplete() {
         AdLogger.logInfo("ad", "模板视频播放完成");
         if (ExpressRewardNative.this.listener != null) {
            ExpressRewardNative.this.listener.onComplete();
         }

      }
   }
}
