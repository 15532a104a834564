// Stand-in for the ad mediation reporter (imported in the first commit both as
// adlib.sdk.core.ad.report.AdReporter and as ads.mediation.sdk.channel.report.AdReporter; this one
// class serves both): each report is logged under the tag "AdReporter", nothing is sent.
package ads.mediation.sdk.channel.report;

import android.content.Context;
import android.util.Log;

public final class AdReporter {
    private static final String TAG = "AdReporter";

    private AdReporter() {
    }

    public static void reportRequest(Context context, int adType, String posId) {
        Log.i(TAG, "request type=" + adType + " pos=" + posId);
    }

    public static void reportSuccess(Context context, int adType, String posId) {
        Log.i(TAG, "success type=" + adType + " pos=" + posId);
    }

    public static void reportFailure(Context context, int adType, String posId, String msg) {
        Log.i(TAG, "failure type=" + adType + " pos=" + posId + " msg=" + msg);
    }

    public static void reportError(Context context, int adType, String posId, String msg) {
        Log.i(TAG, "error type=" + adType + " pos=" + posId + " msg=" + msg);
    }

    public static void reportExpose(Context context, int count, int adType, String posId) {
        Log.i(TAG, "expose type=" + adType + " pos=" + posId + " count=" + count);
    }

    public static void reportClick(Context context, int adType, String posId) {
        Log.i(TAG, "click type=" + adType + " pos=" + posId);
    }
}
