// Stand-in for the Tencent ad SDK (GDT) express reward video ad: the same load and show as the
// stand-in RewardVideoAD (which it runs), its events renamed for ExpressRewardVideoAdListener.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

public class ExpressRewardVideoAD {
    private final RewardVideoAD ad;

    public ExpressRewardVideoAD(Context context, String posId, final ExpressRewardVideoAdListener listener) {
        ad = new RewardVideoAD(context, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                listener.onAdLoaded();
            }

            @Override
            public void onVideoCached() {
                listener.onVideoCached();
            }

            @Override
            public void onADShow() {
                listener.onShow();
            }

            @Override
            public void onADExpose() {
                listener.onExpose();
            }

            @Override
            public void onADClick() {
                listener.onClick();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                listener.onClose();
            }

            @Override
            public void onError(AdError error) {
                listener.onError(error);
            }
        });
    }

    public void loadAD() {
        ad.loadAD();
    }

    public long getExpireTimestamp() {
        return ad.getExpireTimestamp();
    }

    /** SHOWED once shown; OVERDUE when expired or not loaded (expiry 0). */
    public VideoAdValidity checkValidity() {
        if (ad.hasShown()) {
            return VideoAdValidity.SHOWED;
        }
        if (SystemClock.elapsedRealtime() >= ad.getExpireTimestamp()) {
            return VideoAdValidity.OVERDUE;
        }
        return VideoAdValidity.VALID;
    }

    /** Shown over the activity given at construction; the argument may be null. */
    public void showAD(Activity activity) {
        ad.showAD();
    }
}
