// Stand-in for the ad mediation layer's settings lookup (com.umeng.analytics.provb.h): reporting is
// on, and the app id of a platform is the app's package name.
package com.umeng.analytics.provb.h;

import android.content.Context;

public class ADShow {
    private static final ADShow INSTANCE = new ADShow();

    public static ADShow getInstance() {
        return INSTANCE;
    }

    /** Whether the adapters report their events (to AdReporter, which only logs). */
    public static boolean isRt(Context context) {
        return true;
    }

    public String getAppId(Context context, int adType, String target, int platformType) {
        return context != null ? context.getPackageName() : "";
    }
}
