// Stand-in for the ad mediation layer's reward listener (com.umeng.analytics.provb.h).
package com.umeng.analytics.provb.h;

public interface ADRewardListener {
    void onSuccess();

    void onError(ADError error);

    void onClicked();

    /** The video was watched to the end: the reward is earned. */
    void onComplete();

    void onClose();
}
