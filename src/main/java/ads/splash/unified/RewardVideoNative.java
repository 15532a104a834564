/*
 * Loads and shows a reward video from the com.qq.e SDK, trying several position ids in turn.
 * loadAd splits slot.posId on '-' into posIds and starts with the first id. After each failure,
 * RewardAdListener moves straight to the next id. When the list is used up, it schedules
 * retryRunnable on handler to start again from the first id after retryDelay, counting rounds in
 * loadCount until the error goes to the listener. The ad object, loaded flag, current posId and
 * loadCount are shared by loadAd, showAd, the callbacks and the delayed retry.
 */
package ads.splash.unified;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.provb.h.ADError;
import com.umeng.analytics.provb.h.ADRewardListener;
import com.umeng.analytics.provb.h.ADShow;
import com.umeng.analytics.provb.h.ao.ARewardNative;

import ads.base.core.util.log.AdLogger;
import ad.config.AdPlatform;
import ads.mediation.sdk.channel.report.AdReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class RewardVideoNative extends ARewardNative {
   /**
    * Replaced on every attempt: loadAd, the next-id switch and retryRunnable each build a new
    * instance.
    */
   public RewardVideoAD rewardVideoAd;
   public boolean loaded;
   public String posId = "";
   /**
    * Round counter. Only retryRunnable raises it, not the move to the next id, so each round can
    * try every id in posIds.
    */
   public int loadCount = 1;
   public Handler handler = new Handler();
   /**
    * Milliseconds to wait between rounds.
    */
   public long retryDelay = 20000L;
   /**
    * Retry task. Bumps loadCount and loads a new ad object for posId, which the failure set back
    * to the first id. When no ad was made yet it does nothing and logs nothing.
    */
   public Runnable retryRunnable = new Runnable() {
      @Override
      public void run() {
         if (AdLogger.isActivityRunning(RewardVideoNative.this.activity)) {
            if (RewardVideoNative.this.rewardVideoAd != null) {
               ++RewardVideoNative.this.loadCount;
               AdLogger.logDebug("ad", "rewardLoadCount:" + RewardVideoNative.this.loadCount);
               if (RewardVideoNative.this.isReport) {
                  AdReporter.reportRequest(RewardVideoNative.this.activity, 8, RewardVideoNative.this.posId);
               }

               // Built with the two-argument constructor, without the appId that the next-id path
               // passes.
               RewardVideoNative.this.rewardVideoAd = new RewardVideoAD(RewardVideoNative.this.activity, RewardVideoNative.this.posId, new RewardAdListener());
               RewardVideoNative.this.rewardVideoAd.loadAD();
            }
         } else {
            AdLogger.logDebug("ad", "no invalid activiy");
         }

      }
   };
   /**
    * Ids parsed in order from slot.posId by loadAd; null when that value is empty.
    */
   public List<String> posIds;

   /**
    * Requires a running activity. Otherwise the listener gets onError, then a checked Exception is
    * logged and thrown undeclared through rethrow. posId is not set here but in loadAd.
    */
   public RewardVideoNative(Activity activity, String target, ADRewardListener listener, AdPlatform slot) {
      try {
         this.slot = slot;
         this.activity = activity;
         this.listener = listener;
         this.target = target;
         if (AdLogger.isActivityRunning(activity)) {
            this.isReport = ADShow.isRt(activity);
         } else {
            if (this.listener != null) {
               this.listener.onError(new ADError(-1, "Activity is not running"));
            }

            Exception error = new Exception("Activity is not running");
            AdLogger.logError("ad", "adrewardnative.precondition", error);
            throw error;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Gives the expiry as wall-clock time. The SDK value is used as an elapsedRealtime value, so
    * the time left is added to currentTimeMillis. Returns null until onADLoad.
    */
   @Override
   public Date getExpireTimestamp() {
      Date expireTime;
      if (this.loaded && this.rewardVideoAd != null) {
         expireTime = new Date(System.currentTimeMillis() + this.rewardVideoAd.getExpireTimestamp() - SystemClock.elapsedRealtime());
      } else {
         expireTime = null;
      }

      return expireTime;
   }

   @Override
   public void loadAd() {
      this.handler.removeCallbacks(this.retryRunnable);
      if (!AdLogger.isActivityRunning(this.activity)) {
         if (this.listener != null) {
            this.listener.onError(new ADError(-1, "Activity is not running"));
         }

      } else {
         this.loaded = false;
         this.loadCount = 1;
         this.handler.removeCallbacks(this.retryRunnable);
         // Cleared first, so an empty slot value leaves posId empty instead of keeping the
         // previous id.
         this.posId = "";
         String slotPosIds = this.slot.posId;
         if (!TextUtils.isEmpty(slotPosIds)) {
            // Example: the slot value 'p1-p2' gives posIds [p1, p2] and starts with p1. A value
            // without '-' gives a one-element list.
            ArrayList<String> ids = new ArrayList<>(Arrays.asList(slotPosIds.split("-")));
            this.posIds = ids;
            this.posId = ids.get(0);
         } else {
            // With no ids the ad is still built and loaded below with the empty posId. Its
            // failures then go straight to the delayed retry.
            this.posIds = null;
            AdLogger.logError("ad", "激励视频广告ID空", new Exception("1->8-> null"));
         }

         this.rewardVideoAd = new RewardVideoAD(this.activity, this.posId, new RewardAdListener());
         if (this.isReport) {
            AdReporter.reportRequest(this.activity, 8, this.posId);
         }

         this.rewardVideoAd.loadAD();
      }
   }

   @Override
   public boolean showAd() {
      // Shows the ad only when the activity is running, a load has finished, this ad has not been
      // shown and at least 1000 ms remain before expiry. Example: expiry 500000 with
      // elapsedRealtime 499200 tests 499200 < 499000, which is false.
      if (!AdLogger.isActivityRunning(this.activity)) {
         AdLogger.logError("ad", "adrewardnative.show", new Exception("Activity is not running"));
         return false;
      } else {
         if (this.loaded && this.rewardVideoAd != null && !this.rewardVideoAd.hasShown() && SystemClock.elapsedRealtime() < this.rewardVideoAd.getExpireTimestamp() - 1000L) {
            this.rewardVideoAd.showAD();
            // Both branches return true; isReport only decides whether the exposure is reported.
            if (!this.isReport) {
               return true;
            }

            AdReporter.reportExpose(this.activity, 1, 8, this.posId);
            return true;
         } else {
            return false;
         }
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Forwards the SDK callbacks to the outer listener and drives the id fallback and the retries
    * in onError.
    */
   public final class RewardAdListener implements RewardVideoADListener {
      public void onADClick() {
         if (RewardVideoNative.this.listener != null) {
            RewardVideoNative.this.listener.onClicked();
         }

         if (RewardVideoNative.this.isReport) {
            AdReporter.reportClick(RewardVideoNative.this.activity, 8, RewardVideoNative.this.posId);
         }

      }

      public void onADClose() {
         if (RewardVideoNative.this.listener != null) {
            RewardVideoNative.this.listener.onClose();
         }

      }

      public void onADExpose() {
         AdLogger.logInfo("ad", "激励广告曝光");
      }

      public void onADLoad() {
         // Marks the ad ready and cancels any queued retry, so a load that succeeds during a round
         // stops further attempts.
         RewardVideoNative.this.loaded = true;
         RewardVideoNative.this.handler.removeCallbacks(RewardVideoNative.this.retryRunnable);
         if (RewardVideoNative.this.isReport) {
            AdReporter.reportSuccess(RewardVideoNative.this.activity, 8, RewardVideoNative.this.posId);
         }

         if (RewardVideoNative.this.listener != null) {
            RewardVideoNative.this.listener.onSuccess();
         }

      }

      public void onADShow() {
         AdLogger.logInfo("ad", "激励广告显示");
      }

      public void onError(AdError error) {
         if (RewardVideoNative.this.isReport) {
            AdReporter.reportError(RewardVideoNative.this.activity, 8, RewardVideoNative.this.posId, error.getErrorMsg());
         }

         // An error after a successful load goes straight to the listener, with no fallback or
         // retry.
         if (RewardVideoNative.this.loaded) {
            AdLogger.logError("ad", "adrewardnative.onADError", error != null ? new Exception(error.getErrorCode() + "," + error.getErrorMsg()) : new Exception("曝光错误"));
            if (RewardVideoNative.this.listener != null) {
               RewardVideoNative.this.listener.onError(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }

         } else if (RewardVideoNative.this.loadCount < 3) {
            // Move on to the next position id in the list, if any
            int index = -1;
            if (!TextUtils.isEmpty(RewardVideoNative.this.posId) && RewardVideoNative.this.posIds != null) {
               index = RewardVideoNative.this.posIds.indexOf(RewardVideoNative.this.posId);
            }

            // Switches only when the current id is found and is not the last. The last id, or one
            // that is not in the list, gives an empty posId, which ends the round.
            if (index >= 0 && index < RewardVideoNative.this.posIds.size() - 1) {
               RewardVideoNative.this.posId = RewardVideoNative.this.posIds.get(index + 1);
            } else {
               RewardVideoNative.this.posId = "";
            }

            if (!TextUtils.isEmpty(RewardVideoNative.this.posId)) {
               RewardVideoNative.this.loaded = false;
               RewardVideoNative.this.handler.removeCallbacks(RewardVideoNative.this.retryRunnable);
               AdLogger.logError("ad", "adrewardnative.onADError", new Exception(error.getErrorCode() + "," + error.getErrorMsg() + " next:" + RewardVideoNative.this.posId));
               // Uses the slot's appId and asks ADShow for one only when it is blank.
               String appId = RewardVideoNative.this.slot.appId;
               if (AdLogger.isBlank(appId)) {
                  appId = ADShow.getInstance().getAppId(RewardVideoNative.this.activity, 8, RewardVideoNative.this.target, 1);
               }

               // Loads the next id straight away, with no delay and without raising loadCount.
               RewardVideoNative.this.rewardVideoAd = new RewardVideoAD(RewardVideoNative.this.activity, appId, RewardVideoNative.this.posId, new RewardAdListener());
               if (RewardVideoNative.this.isReport) {
                  AdReporter.reportRequest(RewardVideoNative.this.activity, 8, RewardVideoNative.this.posId);
               }

               RewardVideoNative.this.rewardVideoAd.loadAD();
            } else {
               RewardVideoNative.this.handler.removeCallbacks(RewardVideoNative.this.retryRunnable);
               // End of a round: schedules the retry and rewinds posId to the first id so
               // retryRunnable starts there. Trace for 'p1-p2': p1 fails, then p2 fails. The retry
               // at count 2 loads p1, then p2. The retry at count 3 loads p1, and its failure
               // reaches the listener, after five loads in all.
               RewardVideoNative.this.handler.postDelayed(RewardVideoNative.this.retryRunnable, RewardVideoNative.this.retryDelay);
               if (RewardVideoNative.this.posIds != null && RewardVideoNative.this.posIds.size() > 0) {
                  RewardVideoNative.this.posId = RewardVideoNative.this.posIds.get(0);
               }
            }
         } else {
            // In the third round the error goes to the listener, even if later ids in the list
            // were not tried.
            AdLogger.logError("ad", "adrewardnative.onADError", new Exception(error.getErrorCode() + "," + error.getErrorMsg()));
            RewardVideoNative.this.handler.removeCallbacks(RewardVideoNative.this.retryRunnable);
            if (RewardVideoNative.this.listener != null) {
               RewardVideoNative.this.listener.onError(new ADError(error.getErrorCode(), error.getErrorMsg()));
            }

         }
      }

      public void onVideoCached() {
      }

      /**
       * Forwards video completion to the listener as onComplete.
       */
      public void onVideoComplete() {
         AdLogger.logInfo("ad", "激励广告播放完成");
         if (RewardVideoNative.this.listener != null) {
            RewardVideoNative.this.listener.onComplete();
         }

      }
   }
}
