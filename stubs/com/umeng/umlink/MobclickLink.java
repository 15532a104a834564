// Stand-in for the Umeng link SDK (com.umeng.umlink.MobclickLink). No link service is rebuilt here:
// a link URI is taken apart locally into its path and query parameters, and the first link handled on
// this install is kept (shared preferences) as the install link whose parameters getInstallParams gives.
package com.umeng.umlink;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

public class MobclickLink {

    private static final String PREFS = "umlink";
    private static final String KEY_INSTALL_URI = "install_uri";

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_INSTALL_URI)) {
            prefs.edit().putString(KEY_INSTALL_URI, uri.toString()).apply();
        }
        String path = uri.getPath() != null ? uri.getPath() : "";
        HashMap<String, String> params = queryParams(uri);
        post(() -> listener.onLink(path, params));
    }

    public static void getInstallParams(Context context, UMLinkListener listener) {
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_INSTALL_URI, null);
        Uri uri = saved != null ? Uri.parse(saved) : Uri.EMPTY;
        HashMap<String, String> params = queryParams(uri);
        post(() -> listener.onInstall(params, uri));
    }

    private static HashMap<String, String> queryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
