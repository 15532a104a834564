// Stand-in for the ad mediation layer's native splash view (com.umeng.analytics.provb.v.view): an
// ImageView that loads the ad image with Glide, shows the skip view and hands skip and click to the
// splash listener. (Once the ad data is bound to it, the SDK's click handling replaces its own.)
package com.umeng.analytics.provb.v.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.provb.h.ADSplashListener;

public class AdNativeSplash extends ImageView {
    private ADSplashListener listener;

    public AdNativeSplash(Context context) {
        super(context);
    }

    /** Stretched to fill, or cropped to fill keeping its proportions. */
    public void setImageScaleType(boolean isStretch) {
        setScaleType(isStretch ? ScaleType.FIT_XY : ScaleType.CENTER_CROP);
    }

    public void setSkipView(View skipView) {
        if (skipView == null) {
            return;
        }
        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    public void setListener(ADSplashListener listener) {
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdNativeSplash.this.listener != null) {
                    AdNativeSplash.this.listener.onClicked();
                }
            }
        });
    }

    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
