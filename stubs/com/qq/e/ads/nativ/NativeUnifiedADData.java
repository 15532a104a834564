// Stand-in for the Tencent ad SDK (GDT) data of one native unified ad: an image ad whose image is
// a small solid orange PNG (a data URL Glide reads). Binding makes the clickable views report
// clicks and posts the exposure to the event listener.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    /** Pattern type of a single-image ad (2, a video ad, is what the splash adapter skips). */
    private static final int PATTERN_IMAGE = 1;
    private static final String IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEklEQVR4nGP438+AFWEXHbQSACDRY4G4myb1AAAAAElFTkSuQmCC";

    private NativeADEventListener eventListener;

    NativeUnifiedADData() {
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public String getImgUrl() {
        return IMAGE;
    }

    /** Images of a multi-image ad; empty for this single-image one. */
    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickableViews) {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    }
                });
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onADExposed();
                }
            }
        });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }
}
