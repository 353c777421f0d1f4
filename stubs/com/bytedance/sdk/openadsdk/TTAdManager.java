/*
 * Stand-in for the ad SDK, written for this project from its callers: not the SDK itself. It
 * serves one placeholder ad, a solid shape, for any code id once started with an app id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** The SDK: started for one application at a time, which its loads must come from. */
public class TTAdManager {
    private static final TTAdManager INSTANCE = new TTAdManager();
    private Context startedFor;

    public static TTAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        startedFor = appId == null || appId.isEmpty() ? null : context.getApplicationContext();
    }

    boolean isStartedFor(Context context) {
        return startedFor != null && startedFor == context.getApplicationContext();
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
