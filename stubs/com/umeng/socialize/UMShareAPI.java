// Stand-in for the Umeng share SDK's API (com.umeng.socialize.UMShareAPI). No WeChat sign-in service
// is rebuilt here: WeChat counts as installed, and getPlatformInfo completes on the main thread with a
// user profile derived from this device's Android ID (the same device always gets the same user).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> user = userOf(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, user);
        });
    }

    /** The profile of this device's user: ids hashed from the Android ID, a fresh access token. */
    private Map<String, String> userOf(SHARE_MEDIA platform) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = androidId != null ? androidId : context.getPackageName();
        String unionId = hash("unionid:" + platform + ":" + device);
        String openId = hash("openid:" + context.getPackageName() + ":" + device);
        long now = System.currentTimeMillis();
        Map<String, String> user = new HashMap<>();
        user.put("uid", unionId);
        user.put("unionid", unionId);
        user.put("openid", openId);
        user.put("name", "wx_" + unionId.substring(0, 8));
        user.put("gender", "0");
        user.put("iconurl", "");
        user.put("accessToken", hash("access:" + openId + ":" + now));
        user.put("refreshtoken", hash("refresh:" + openId + ":" + now));
        user.put("expiration", String.valueOf(now + 7200 * 1000L));
        return user;
    }

    private static String hash(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
