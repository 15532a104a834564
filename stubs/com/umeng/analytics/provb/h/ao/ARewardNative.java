// Stand-in for the ad mediation layer's reward ad base class (com.umeng.analytics.provb.h.ao): the
// fields the reward adapters set and read.
package com.umeng.analytics.provb.h.ao;

import android.app.Activity;

import com.umeng.analytics.provb.h.ADRewardListener;

import java.util.Date;

import ad.config.AdPlatform;

public abstract class ARewardNative {
    public AdPlatform slot;
    public Activity activity;
    public String target;
    public ADRewardListener listener;
    public boolean isReport;

    public abstract void loadAd();

    public abstract boolean showAd();

    /** Wall-clock expiry of the loaded ad, null when none is loaded. */
    public abstract Date getExpireTimestamp();
}
