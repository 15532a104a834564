// Stand-in for the Tencent ad SDK (GDT) reward video ad. loadAD answers on the main thread
// (posted): onError for a blank position id, else onADLoad and onVideoCached, the ad valid for
// EXPIRE_TIME on the elapsedRealtime clock. showAD opens a full-screen dialog (onADShow,
// onADExpose); tapping it gives onADClick; after PLAY_TIME the video completes (onVideoComplete,
// the reward) and the dialog closes (onADClose). Closing it early with back gives no reward.
package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private static final long PLAY_TIME = 5000L;
    private static final long EXPIRE_TIME = 30 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, null, posId, listener);
    }

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        expireTimestamp = 0;
        shown = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.trim().isEmpty()) {
                    listener.onError(new AdError(AdError.NO_AD, "no ad for a blank position id"));
                    return;
                }
                expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_TIME;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    /** Expiry on the elapsedRealtime clock; 0 before a load has succeeded. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                TextView view = new TextView(context);
                view.setText("Reward video " + posId);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(0xFF2E7D32);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClick();
                    }
                });
                dialog.setContentView(view);
                final Runnable complete = new Runnable() {
                    @Override
                    public void run() {
                        listener.onVideoComplete();
                        dialog.dismiss();
                    }
                };
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        handler.removeCallbacks(complete);
                        listener.onADClose();
                    }
                });
                dialog.show();
                listener.onADShow();
                listener.onADExpose();
                handler.postDelayed(complete, PLAY_TIME);
            }
        });
    }
}
