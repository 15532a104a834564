/*
 * Prepares a native unified ad from the com.qq.e SDK for a splash slot. The constructor requires a
 * running activity. loadAd clears the container on the UI thread, then requests ads through a
 * SplashNativeListener that receives this instance. eventListener forwards click, error and
 * exposure events to the splash listener and, when isReport is set, to AdReporter.
 */
package ads.splash.unified;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.provb.h.ADError;
import com.umeng.analytics.provb.h.ADShow;
import com.umeng.analytics.provb.h.ADSplashListener;
import com.umeng.analytics.provb.h.ao.ASplash;

import ads.base.core.util.log.AdLogger;
import ad.config.AdPlatform;
import ads.mediation.sdk.channel.report.AdReporter;

public final class NativeSplashAd extends ASplash {
   public NativeUnifiedAD nativeAd;
   public NativeUnifiedADData adData = null;
   public String posId = "";
   public NativeADEventListener eventListener = new NativeADEventListener() {
      public void onADClicked() {
         if (NativeSplashAd.this.listener != null) {
            NativeSplashAd.this.listener.onClicked();
         }

         if (NativeSplashAd.this.isReport) {
            AdReporter.reportClick(NativeSplashAd.this.activity, 9, NativeSplashAd.this.posId);
         }

      }

      // Logs and reports on the calling thread, but posts onError through the main looper so the
      // listener callback runs on the UI thread.
      public void onADError(final AdError error) {
         AdLogger.logError("ad", "adsplash.onADError", new Exception(error.getErrorCode() + "," + error.getErrorMsg()));
         if (NativeSplashAd.this.isReport) {
            AdReporter.reportError(NativeSplashAd.this.activity, 9, NativeSplashAd.this.posId, error.getErrorMsg());
         }

         (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
               if (NativeSplashAd.this.listener != null) {
                  NativeSplashAd.this.listener.onError(new ADError(error.getErrorCode(), error.getErrorMsg()));
               }

            }
         });
      }

      public void onADExposed() {
         if (NativeSplashAd.this.isReport) {
            AdReporter.reportExpose(NativeSplashAd.this.activity, 1, 9, NativeSplashAd.this.posId);
         }

      }

      public void onADStatusChanged() {
      }
   };

   /**
    * checkActivity runs before isReport and posId are read. A stopped activity therefore aborts
    * construction, and the listener has already been notified.
    */
   public NativeSplashAd(Activity activity, View skipContainer, int fetchDelay, boolean isStretch, String target, ADSplashListener listener, AdPlatform slot) {
      this.slot = slot;
      this.activity = activity;
      this.skipContainer = skipContainer;
      this.target = target;
      this.listener = listener;
      this.isStretch = isStretch;
      this.checkActivity();
      this.isReport = ADShow.isRt(this.activity);
      this.posId = this.slot.posId;
   }

   /**
    * Tells the listener onError before throwing. The checked Exception then escapes undeclared
    * through rethrow.
    */
   public final void checkActivity() {
      try {
         if (!AdLogger.isActivityRunning(this.activity)) {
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
      // A null container ends the load with only an error callback.
      if (adContainer == null) {
         if (this.listener != null) {
            this.listener.onError(new ADError(-1, "广告容器不能为null"));
         }

      } else {
         // The early return happens only when there is a listener. With no listener, a blank id
         // goes on to the SDK request.
         if (AdLogger.isBlank(this.posId) && this.listener != null) {
            this.listener.onError(new ADError(-1, "广告条ID空"));
            return;
         }

         if (adContainer != null && this.activity != null) {
            // The container is cleared on the UI thread. If this method is called from another
            // thread the clear is queued, so it can run after the request below has started.
            this.activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  NativeSplashAd.this.adContainer.removeAllViews();
               }
            });
         }

         this.nativeAd = new NativeUnifiedAD(this.activity, this.posId, new SplashNativeListener(this));
         if (this.isReport) {
            AdReporter.reportRequest(this.activity, 9, this.posId);
         }

         // Requests three ads in one call. The results arrive through SplashNativeListener.
         this.nativeAd.loadData(3);
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast rethrows the Throwable unchanged.
      throw (T) thrown;
   }
}
