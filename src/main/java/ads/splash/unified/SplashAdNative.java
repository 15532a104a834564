/*
 * Shows a splash ad from the com.qq.e SDK in a caller's container. The constructor requires a
 * running activity. loadAd creates a SplashAD with the skip view, position id and fetchDelay, then
 * fetches and shows it in one step. SplashListener relays the SDK callbacks to the splash listener
 * and reports them through AdReporter when isReport is set.
 */
package ads.splash.unified;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.provb.h.ADError;
import com.umeng.analytics.provb.h.ADShow;
import com.umeng.analytics.provb.h.ADSplashListener;
import com.umeng.analytics.provb.h.ao.ASplash;

import ads.base.core.util.log.AdLogger;
import ad.config.AdPlatform;
import ads.mediation.sdk.channel.report.AdReporter;

public final class SplashAdNative extends ASplash {
   public SplashAD splashAd;
   /**
    * Passed unchanged to the SplashAD constructor; the constructor argument overwrites this
    * default of 0.
    */
   public int fetchDelay = 0;
   public String posId = "";

   /**
    * On a stopped activity the listener gets onError first. The checked Exception is then logged
    * and thrown undeclared through rethrow, so no object is returned.
    */
   public SplashAdNative(Activity activity, View skipContainer, int fetchDelay, boolean isStretch, String target, ADSplashListener listener, AdPlatform slot) {
      try {
         this.slot = slot;
         this.activity = activity;
         this.skipContainer = skipContainer;
         this.fetchDelay = fetchDelay;
         this.target = target;
         this.listener = listener;
         this.isStretch = isStretch;
         if (AdLogger.isActivityRunning(this.activity)) {
            this.isReport = ADShow.isRt(this.activity);
            this.posId = this.slot.posId;
         } else {
            if (this.listener != null) {
               this.listener.onError(new ADError(-1, "Activity is not running"));
            }

            Exception error = new Exception("Activity is not running");
            AdLogger.logError("ad", "adsplash.precondition", error);
            throw error;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void loadAd(ViewGroup adContainer) {
      this.adContainer = adContainer;
      // A null container produces only an error callback.
      if (adContainer == null) {
         if (this.listener != null) {
            this.listener.onError(new ADError(-1, "广告容器不能为null"));
         }

      } else {
         // Without a listener, a blank id does not stop the load and is handed to the SDK.
         if (AdLogger.isBlank(this.posId) && this.listener != null) {
            this.listener.onError(new ADError(-1, "广告条ID空"));
            return;
         }

         if (adContainer != null && this.activity != null) {
            // The container is cleared on the UI thread. If this method is called from another
            // thread the clear is queued and may finish after fetchAndShowIn starts.
            this.activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  SplashAdNative.this.adContainer.removeAllViews();
               }
            });
         }

         // A new SplashAD is made on each call, and the listener callbacks below check that it is
         // non-null before forwarding.
         this.splashAd = new SplashAD(this.activity, this.skipContainer, this.posId, new SplashListener(), this.fetchDelay);
         this.splashAd.fetchAndShowIn(adContainer);
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Rethrows the Throwable unchanged through the erased cast.
      throw (T) thrown;
   }

   /**
    * Click, dismiss, tick and success reach the listener only once splashAd is set; errors are
    * forwarded either way.
    */
   public final class SplashListener implements SplashADListener {
      public void onADClicked() {
         if (SplashAdNative.this.listener != null && SplashAdNative.this.splashAd != null) {
            SplashAdNative.this.listener.onClicked();
         }

         if (SplashAdNative.this.isReport) {
            AdReporter.reportClick(SplashAdNative.this.activity, 2, SplashAdNative.this.posId);
         }

      }

      public void onADDismissed() {
         if (SplashAdNative.this.listener != null && SplashAdNative.this.splashAd != null) {
            SplashAdNative.this.listener.onDismissed();
         }

      }

      public void onADExposure() {
         if (SplashAdNative.this.isReport) {
            AdReporter.reportExpose(SplashAdNative.this.activity, 1, 2, SplashAdNative.this.posId);
         }

      }

      /**
       * Empty, because here success is counted on presentation rather than on load.
       */
      public void onADLoaded(long expireTimestamp) {
      }

      /**
       * Success is reported on presentation, since fetchAndShowIn loads and shows in one step.
       */
      public void onADPresent() {
         if (SplashAdNative.this.isReport) {
            AdReporter.reportSuccess(SplashAdNative.this.activity, 2, SplashAdNative.this.posId);
         }

         if (SplashAdNative.this.listener != null && SplashAdNative.this.splashAd != null) {
            SplashAdNative.this.listener.onSuccess();
         }

         if (SplashAdNative.this.skipContainer != null) {
            // The skip view is shown once the ad is presented.
            SplashAdNative.this.skipContainer.setVisibility(View.VISIBLE);
         }

      }

      public void onADTick(long millisUntilFinished) {
         if (SplashAdNative.this.listener != null && SplashAdNative.this.splashAd != null) {
            SplashAdNative.this.listener.onTick(millisUntilFinished);
         }

      }

      /**
       * Logs, reports and forwards the SDK code and message unchanged as an ADError. There is no
       * retry for splash ads.
       */
      public void onNoAD(AdError error) {
         AdLogger.logError("ad", "adsplash.onNoAD", new Exception(error.getErrorCode() + "," + error.getErrorMsg()));
         if (SplashAdNative.this.isReport) {
            AdReporter.reportError(SplashAdNative.this.activity, 2, SplashAdNative.this.posId, error.getErrorMsg());
         }

         if (SplashAdNative.this.listener != null) {
            SplashAdNative.this.listener.onError(new ADError(error.getErrorCode(), error.getErrorMsg()));
         }

      }
   }
}
