/*
 * Stand-in for the ad SDK, written for this project from its callers: not the SDK itself. It
 * serves one placeholder ad, a solid shape, for any code id once started with an app id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Loads ads; before the SDK is started every load answers onError. */
public class TTAdNative {
    private static final int NOT_STARTED = 4000;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private boolean refused(ErrorListener listener) {
        if (TTAdManager.getInstance().isStartedFor(context)) {
            return false;
        }
        listener.onError(NOT_STARTED, "ad SDK not started");
        return true;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!refused(listener)) {
            listener.onNativeExpressAdLoad(Collections.singletonList(
                    new TTNativeExpressAd(context, slot, "Banner ad", 0xFF1565C0)));
        }
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!refused(listener)) {
            listener.onNativeExpressAdLoad(Collections.singletonList(
                    new TTNativeExpressAd(context, slot, "Interstitial ad", 0xFF2E7D32)));
        }
    }

    /** The placeholder video needs no download, so it is cached as soon as it loads. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!refused(listener)) {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        }
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!refused(listener)) {
            listener.onSplashAdLoad(new TTSplashAd(context));
        }
    }
}
