// Stand-in for the ad mediation layer's splash base class (com.umeng.analytics.provb.h.ao): the
// fields the splash adapters set and read.
package com.umeng.analytics.provb.h.ao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.provb.h.ADSplashListener;

import ad.config.AdPlatform;

public abstract class ASplash {
    public AdPlatform slot;
    public Activity activity;
    public View skipContainer;
    public ViewGroup adContainer;
    public String target;
    public ADSplashListener listener;
    public boolean isStretch;
    public boolean isReport;

    public abstract void loadAd(ViewGroup adContainer);
}
