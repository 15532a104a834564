// Stand-in for the ad mediation layer's splash listener (com.umeng.analytics.provb.h).
package com.umeng.analytics.provb.h;

public interface ADSplashListener {
    void onSuccess();

    void onError(ADError error);

    void onClicked();

    void onDismissed();

    void onTick(long millisUntilFinished);
}
