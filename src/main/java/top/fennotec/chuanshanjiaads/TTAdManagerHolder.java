package top.fennotec.chuanshanjiaads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the ad SDK's manager. init starts the SDK with the app's id; until then every load
 * through get() answers onError.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appId) {
        get().init(context, appId);
    }

    public static TTAdManager get() {
        return TTAdManager.getInstance();
    }
}
