/*
 * Handles the native-ad SDK's load results for a splash screen, using the NativeSplashAd holder as
 * shared state: listener, activity, containers, posId, report flag and the chosen ad. On load it
 * picks one ad and reports success when reporting is on. It then builds the splash view inside the
 * holder's container on the main thread, binds clicks and events, and signals success. Empty
 * results, unusable ads and SDK failures all reach holder.listener.onError on the main thread, and
 * the failure path is reported only when isReport is set.
 */
package ads.splash.unified;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.provb.h.ADError;
import com.umeng.analytics.provb.h.ADSplashListener;
import com.umeng.analytics.provb.v.view.AdNativeSplash;

import java.util.ArrayList;
import java.util.List;

import ads.base.core.util.log.AdLogger;
import ads.mediation.sdk.channel.report.AdReporter;

/**
 * 开屏广告监听
 */
public final class SplashNativeListener implements NativeADUnifiedListener {

    public final NativeSplashAd holder;

    public SplashNativeListener(NativeSplashAd holder) {
        this.holder = holder;
    }

    /**
     * 广告加载回调
     *
     * @param ads
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        // A null or empty list sends an error to holder.listener on the main thread and stops.
        if (ads == null || ads.size() == 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (holder.listener != null) {
                        holder.listener.onError(new ADError(-1, "没有原生自渲染"));
                    }
                }
            });
            return;
        }
        // 取第一个素材类型不为 2 的广告
        for (int i = 0; i < ads.size(); i++) {
            // Takes the first ad whose getAdPatternType is not 2. holder.adData is only assigned
            // here and never cleared, so when nothing matches, a value left from an earlier load
            // passes the null check below.
            if (ads.get(i).getAdPatternType() != 2) {
                holder.adData = ads.get(i);
                break;
            }
        }
        if (holder.adData == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (holder.listener != null) {
                        holder.listener.onError(new ADError(-1, "没有原生自渲染"));
                    }
                }
            });
            return;
        }
        if (holder.isReport) {
            // Success is reported with code 9 and posId before the view is built.
            AdReporter.reportSuccess(holder.activity, 9, holder.posId);
        }
        // 显示开屏
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // 清空广告容器
                if (holder.adContainer != null) holder.adContainer.removeAllViews();
                // 广告容器
                NativeAdContainer container = new NativeAdContainer(holder.activity);
                // 创建开屏视图
                AdNativeSplash adImage = new AdNativeSplash(holder.activity);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // The NativeAdContainer fills adContainer and in turn holds the AdNativeSplash
                // view. That view receives the stretch flag, the skip view and the same listener.
                holder.adContainer.addView(container, params);

                adImage.setImageScaleType(holder.isStretch);
                adImage.setSkipView(holder.skipContainer);
                adImage.setListener(holder.listener);

                // 图片
                if (!AdLogger.isEmpty(holder.adData.getImgUrl())) {
                    // Uses the single image URL when set, and otherwise the first entry of the
                    // image list. With neither, no image is set.
                    adImage.setImage(holder.adData.getImgUrl());
                } else if (holder.adData.getImgList() != null && holder.adData.getImgList().size() > 0) {
                    adImage.setImage(holder.adData.getImgList().get(0));
                }

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adImage);
                ViewGroup.LayoutParams flp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(adImage, flp);

                // Only adImage is passed as clickable. onSuccess fires last, after binding and
                // event wiring, and only when both the listener and the activity are non-null.
                holder.adData.bindAdToView(holder.activity, container, null, clickableViews);
                holder.adData.setNativeAdEventListener(holder.eventListener);
                if (holder.listener != null && holder.activity != null) holder.listener.onSuccess();
            }
        });
    }

    /**
     * 广告请求失败回调
     *
     * @param error
     */
    @Override
    public void onNoAD(final AdError error) {
        // Logs the SDK error code and message and reports a code-9 failure when isReport is set.
        // It then passes the same code and message to holder.listener on the main thread.
        AdLogger.error("ad", "onNoAD" + "没有原生自渲染", new Exception(error.getErrorCode() + ";" + error.getErrorMsg()));
        if (holder.isReport) {
            AdReporter.reportFailure(holder.activity, 9, holder.posId, error.getErrorMsg());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (holder.listener != null) {
                    holder.listener.onError(new ADError(error.getErrorCode(), error.getErrorMsg()));
                }
            }
        });
    }
}
