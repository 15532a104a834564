// Stand-in for the Tencent ad SDK (GDT) splash ad: fetchAndShowIn answers on the main thread
// (posted). A blank position id gets onNoAD; any other gets a coloured ad view in the container,
// then onADLoaded, onADPresent, onADExposure, a tick a second for SHOW_TIME and onADDismissed.
// Tapping the ad gives onADClicked; tapping the skip view dismisses at once.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long SHOW_TIME = 5000L;
    private static final long EXPIRE_TIME = 30 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final View skipContainer;
    private final String posId;
    private final SplashADListener listener;
    private long remaining;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(remaining);
            remaining -= 1000L;
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * fetchDelay is ignored in this stub, which answers on the next main-thread turn however long
     * it takes, whereas in the GDT SDK it bounds how long fetching the splash ad may take.
     */
    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipContainer = skipContainer;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.trim().isEmpty()) {
                    listener.onNoAD(new AdError(AdError.NO_AD, "no ad for a blank position id"));
                    return;
                }
                TextView adView = new TextView(activity);
                adView.setText("Splash ad " + posId);
                adView.setGravity(Gravity.CENTER);
                adView.setTextColor(Color.WHITE);
                adView.setBackgroundColor(0xFF1565C0);
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                if (skipContainer != null) {
                    skipContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
                container.addView(adView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_TIME);
                listener.onADPresent();
                listener.onADExposure();
                remaining = SHOW_TIME;
                tick.run();
            }
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        listener.onADDismissed();
    }
}
