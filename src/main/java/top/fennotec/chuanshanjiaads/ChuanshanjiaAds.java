/*
 * Connects script calls from a hybrid web view to a native ad SDK, with init plus show and close
 * calls for banner, interstitial, rewarded video and splash ads. Each jsmethod_ call reads its
 * parameters from the UZModuleContext, builds an AdSlot, asks a TTAdNative loader to fetch the ad,
 * and passes every SDK callback back to the script through Util.formatResult with a success flag,
 * an event name, a code and a message. Successes carry code -1. Checks made here report 1 for a
 * missing adId or appId, 2 for a missing rect, a video error or a splash timeout, and 3 for a
 * download failure, while SDK errors pass their own code. jsmethod_init gives the configured appId
 * to TTAdManagerHolder, the same holder every show call asks for its loader. Banner and
 * interstitial state lives in fields, so a shown banner blocks new banner loads until it is closed
 * or disliked.
 */
package top.fennotec.chuanshanjiaads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONObject;

public class ChuanshanjiaAds extends UZModule {

    /**
     * Loader for ad requests. showBanner creates it only when it is null, while the other show
     * calls replace it on every call.
     */
    private TTAdNative mTTAdNative;
    /**
     * Last interstitial loaded. It is set when a load returns ads and cleared by
     * jsmethod_closeInterstitialAd after destroy.
     */
    private TTNativeExpressAd mInsertAd;
    /**
     * Rewarded ad from the latest load. It is shown only when the cached callback finds it already
     * set.
     */
    private TTRewardVideoAd mRewardVideoAd;
    /**
     * Timeout passed as the last argument of loadSplashAd. No other load uses it.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Banner whose view is on screen. It is set only when rendering succeeds and cleared by a
     * dislike choice or jsmethod_closeBanner. While it is set, showBanner loads nothing.
     */
    private TTNativeExpressAd mBannerAd;
    /**
     * Banner slot built on the first showBanner call and reused afterwards, so later calls keep
     * the first adId and requested sizes even if the script passes new ones.
     */
    private AdSlot adSlot;

    public ChuanshanjiaAds(UZWebView webView) {
        super(webView);
    }

    /**
     * Reads appId from the module's feature configuration, not from script parameters. An empty or
     * missing value reports code 1 and skips TTAdManagerHolder.init.
     */
    public void jsmethod_init(final UZModuleContext moduleContext) {
        String appId = getFeatureValue("chuanshanjiaAds", "appId");
        if (!TextUtils.isEmpty(appId)) {
            TTAdManagerHolder.init(moduleContext.getContext(), appId);
            Util.formatResult(true, "init", -1, null, moduleContext);
        } else {
            Util.formatResult(false, null, 1, "appId为空", moduleContext);
        }
    }

    /**
     * Validates adId and then rect. The banner is placed in a RelativeLayout with rect x and y as
     * left and top margins, and a zero w or h stands for filling the parent.
     */
    public void jsmethod_showBanner(final UZModuleContext moduleContext) {
        String adId = moduleContext.optString("adId");
        if (TextUtils.isEmpty(adId)) {
            Util.formatResult(false, null, 1, "adId为空", moduleContext);
        } else {
            JSONObject rect = moduleContext.optJSONObject("rect");
            if (rect == null) {
                Util.formatResult(false, null, 2, "rect为空", moduleContext);
            } else {
                int x = rect.optInt("x", 0);
                int y = rect.optInt("y", 0);
                int w = rect.optInt("w", 0);
                int h = rect.optInt("h", 0);
                int expressViewWidth = w;
                int expressViewHeight = h;
                // With zero width the layout fills the parent and the SDK is asked for the full
                // screen width in dp, e.g. 360 on a 360 dp wide screen.
                if (w == 0) {
                    w = RelativeLayout.LayoutParams.MATCH_PARENT;
                    expressViewWidth = Util.getScreenWidthInDp(moduleContext);
                }
                // Zero height keeps a 600:90 ratio to the screen width. Multiplying before
                // dividing keeps integer math from truncating 90 / 600 to zero, e.g. 360 * 90 /
                // 600 = 54.
                if (h == 0) {
                    h = RelativeLayout.LayoutParams.MATCH_PARENT;
                    expressViewHeight = Util.getScreenWidthInDp(moduleContext) * 90 / 600;
                }
                // The loader is created lazily here and shared with later banner calls.
                if (mTTAdNative == null) {
                    mTTAdNative = TTAdManagerHolder.get().createAdNative(moduleContext.getContext());
                }
                if (adSlot == null) {
                    adSlot = new AdSlot.Builder()
                            .setCodeId(adId)
                            .setSupportDeepLink(true)
                            .setAdCount(1)
                            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                            .setImageAcceptedSize(600, 90)
                            .build();
                }
                // The layout params are built now and captured by the load listener, so the view
                // is placed only after rendering succeeds.
                final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(w, h);
                rlp.leftMargin = x;
                rlp.topMargin = y;
                // A banner already on screen short-circuits the load, and the script just gets
                // onAdShow again.
                if (mBannerAd != null) {
                    Util.formatResult(true, "onAdShow", -1, null, moduleContext);
                } else {
                    mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Util.formatResult(false, "onError", code, message, moduleContext);
                            // mBannerAd is read when the error arrives, not when the load started,
                            // so a banner shown by another load in the meantime has its view taken
                            // off the window.
                            if (mBannerAd != null) {
                                removeViewFromCurWindow(mBannerAd.getExpressAdView());
                            }
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                            // An empty result returns without notifying the script, so no further
                            // event follows for this call.
                            if (list == null || list.size() == 0) {
                                return;
                            }
                            // Only the first ad is used, which matches the setAdCount(1) request.
                            TTNativeExpressAd ad = list.get(0);
                            bindBannerAdListener(ad, moduleContext, rlp);
                            // Rendering starts only after the listeners are bound, so
                            // onRenderSuccess and onRenderFail reach the script.
                            ad.render();
                        }
                    });
                }
            }
        }
    }

    /**
     * Wires the banner's interaction, dislike and download callbacks. The captured rlp decides
     * where the rendered view goes.
     */
    private void bindBannerAdListener(final TTNativeExpressAd ad, final UZModuleContext moduleContext, final RelativeLayout.LayoutParams rlp) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Util.formatResult(true, "onAdClicked", -1, null, moduleContext);
            }
            @Override
            public void onAdShow(View view, int type) {
                Util.formatResult(true, "onAdShow", -1, null, moduleContext);
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Util.formatResult(false, "onRenderFail", code, msg, moduleContext);
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Util.formatResult(true, "onRenderSuccess", -1, null, moduleContext);
                // mBannerAd is set here, not at load time. If two showBanner calls load before the
                // first render, the later render only reports onAdShow and its view is never
                // inserted.
                if (mBannerAd != null) {
                    Util.formatResult(true, "onAdShow", -1, null, moduleContext);
                } else {
                    mBannerAd = ad;
                    insertViewToCurWindow(view, rlp);
                }
            }
        });
        // bindDislike casts the module context to Activity, so this path needs an Activity
        // context.
        bindDislike(ad, false, moduleContext);
        bindDownloadListener(ad, moduleContext);
    }

    private void bindDownloadListener(TTNativeExpressAd ad, final UZModuleContext moduleContext) {
        // Download progress callbacks are attached only when the interaction type is
        // INTERACTION_TYPE_DOWNLOAD. For other ads the script gets no download events.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Each callback reports its event name with a fixed user-facing text. Only a failed
            // download reports success false, with code 3.
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    Util.formatResult(true, "onIdle", -1,"点击开始下载", moduleContext);
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Util.formatResult(true, "onDownloadActive", -1,"点击开始下载", moduleContext);
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Util.formatResult(true, "onDownloadPaused", -1,"下载暂停，点击继续", moduleContext);
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Util.formatResult(false, "onDownloadFailed", 3,"下载失败，点击重新下载", moduleContext);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Util.formatResult(true, "onInstalled", -1,"安装完成，点击图片打开", moduleContext);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Util.formatResult(true, "onDownloadFinished", -1,"下载完成，点击安装", moduleContext);
                }
            });
        }
    }

    //Dislike设置
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, final UZModuleContext moduleContext) {
        // The cast throws ClassCastException when the module context is not an Activity.
        ad.setDislikeCallback((Activity) moduleContext.getContext(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Util.formatResult(true, "DislikeOnSelected", -1, null, moduleContext);
                // Removes the view and lets go of the banner, so the next showBanner loads anew.
                removeViewFromCurWindow(mBannerAd.getExpressAdView());
                mBannerAd = null;
            }
            @Override
            public void onCancel() {
                Util.formatResult(true, "DislikeOnCancel", -1, null, moduleContext);
            }
        });
    }

    /**
     * Removes the on-screen banner and clears mBannerAd so the next showBanner loads again. The
     * cached adSlot is kept. With no banner nothing is reported, and moduleContext.interrupt() is
     * called in both cases.
     */
    public void jsmethod_closeBanner(final UZModuleContext moduleContext) {
        if (mBannerAd != null) {
            removeViewFromCurWindow(mBannerAd.getExpressAdView());
            mBannerAd = null;
            Util.formatResult(true, "closeBanner", -1, null, moduleContext);
        }
        moduleContext.interrupt();
    }

    /**
     * Rect x and y are not read here. Only w and h size the request.
     */
    public void jsmethod_showInsertAd(final UZModuleContext moduleContext) {
        String adId = moduleContext.optString("adId");
        if (TextUtils.isEmpty(adId)) {
            Util.formatResult(false, null, 1, "adId为空", moduleContext);
        } else {
            JSONObject rect = moduleContext.optJSONObject("rect");
            if (rect == null) {
                Util.formatResult(false, null, 2, "rect为空", moduleContext);
            } else {
                int w = rect.optInt("w", 0);
                int h = rect.optInt("h", 0);
                int expressViewWidth = w;
                int expressViewHeight = h;
                // If either side is zero, both become the screen width in dp and the request is
                // square. For example, w=300 and h=0 on a 360 dp screen asks for 360 x 360.
                if (w == 0 || h == 0) {
                    expressViewWidth = Util.getScreenWidthInDp(moduleContext);
                    expressViewHeight = Util.getScreenWidthInDp(moduleContext);
                }
                // Unlike showBanner, each call makes a fresh loader and a local AdSlot, and the
                // local slot shadows the cached banner field.
                mTTAdNative = TTAdManagerHolder.get().createAdNative(moduleContext.getContext());
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                        .setImageAcceptedSize(640, 320)
                        .build();
                mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Util.formatResult(false, "onError", code, message, moduleContext);
                    }
                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Each successful load replaces mInsertAd, which
                        // jsmethod_closeInterstitialAd later destroys.
                        mInsertAd = list.get(0);
                        bindInterstitialAdListener(mInsertAd, moduleContext);
                        mInsertAd.render();
                    }
                });
            }
        }
    }

    /**
     * Unlike the banner path, no dislike callback is bound and no view is inserted into the window
     * here.
     */
    private void bindInterstitialAdListener(final TTNativeExpressAd ad, final UZModuleContext moduleContext) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Util.formatResult(true, "onAdDismiss", -1, null, moduleContext);
            }
            @Override
            public void onAdClicked(View view, int type) {
                Util.formatResult(true, "onAdClicked", -1, null, moduleContext);
            }
            @Override
            public void onAdShow(View view, int type) {
                Util.formatResult(true, "onAdShow", -1, null, moduleContext);
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Util.formatResult(false, "onRenderFail", code, msg, moduleContext);
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Util.formatResult(true, "onRenderSuccess", -1, null, moduleContext);
                // Shows the ad this listener was bound to. It needs an Activity context.
                ad.showInteractionExpressAd((Activity) moduleContext.getContext());
            }
        });
        bindDownloadListener(ad, moduleContext);
    }

    /**
     * Destroys and forgets the last interstitial. With none loaded it reports nothing.
     */
    public void jsmethod_closeInterstitialAd(UZModuleContext moduleContext) {
        if (mInsertAd != null) {
            mInsertAd.destroy();
            mInsertAd = null;
            Util.formatResult(true, "closeInterstitialAd", -1, null, moduleContext);
        }
    }
    /**
     * Loading and showing happen in two steps. onRewardVideoAdLoad stores the ad, then
     * onRewardVideoCached binds the listeners and shows it, so nothing is shown if the cached
     * callback arrives with no stored ad.
     */
    public void jsmethod_showRewardVideoAd(final UZModuleContext moduleContext) {
        String adId = moduleContext.optString("adId");
        if (TextUtils.isEmpty(adId)) {
            Util.formatResult(false, null, 1, "adId为空", moduleContext);
        } else {
            String rewardName = moduleContext.optString("rewardName");
            String userID = moduleContext.optString("userID");
            // rewardName, userID and rewardAmount go into the slot without validation.
            int rewardAmount = moduleContext.optInt("rewardAmount");
            mTTAdNative = TTAdManagerHolder.get().createAdNative(moduleContext.getContext());
            // The slot asks for a vertical ad with 1080 x 1920 image size, a 500 x 500 express
            // size and a fixed media extra string.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(500,500)
                    .setRewardName(rewardName)
                    .setRewardAmount(rewardAmount)
                    .setUserID(userID)
                    .setMediaExtra("media_extra")
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Util.formatResult(false, "onError", code, message, moduleContext);
                }
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    Util.formatResult(true, "onRewardVideoAdLoad", -1, null, moduleContext);
                    mRewardVideoAd = ttRewardVideoAd;
                }
                @Override
                public void onRewardVideoCached() {
                    Util.formatResult(true, "onRewardVideoCached", -1, null, moduleContext);
                    if (mRewardVideoAd != null) {
                        // Listeners are attached just before showing, so events from the shown ad
                        // reach this module context.
                        mRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Util.formatResult(true, "onAdShow", -1, null, moduleContext);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Util.formatResult(true, "onAdVideoBarClick", -1, null, moduleContext);
                            }

                            @Override
                            public void onAdClose() {
                                Log.e("showRewardVideoAd", "onAdClose");
                                Util.formatResult(true, "onAdClose", -1, null, moduleContext);
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.e("showRewardVideoAd", "onVideoComplete");
                                Util.formatResult(true, "onVideoComplete", -1, null, moduleContext);
                            }

                            @Override
                            public void onVideoError() {
                                Util.formatResult(false, "onVideoError", 2, "视频加载失败", moduleContext);
                            }

                            @Override
                            public void onRewardVerify(boolean verified, int amount, String name) {
                            }

                            @Override
                            public void onSkippedVideo() {
                                Util.formatResult(true, "onSkippedVideo", -1, null, moduleContext);
                            }
                        });
                        // Download events for the rewarded ad are bound whatever its interaction
                        // type, unlike bindDownloadListener and the splash path.
                        mRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                Util.formatResult(true, "onIdle", -1,"点击开始下载", moduleContext);
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                Util.formatResult(true, "onDownloadActive", -1,"点击开始下载", moduleContext);
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                Util.formatResult(true, "onDownloadPaused", -1,"下载暂停，点击继续", moduleContext);
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                Util.formatResult(false, "onDownloadFailed", 3,"下载失败，点击重新下载", moduleContext);
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                Util.formatResult(true, "onInstalled", -1,"安装完成，点击图片打开", moduleContext);
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                Util.formatResult(true, "onDownloadFinished", -1,"下载完成，点击安装", moduleContext);
                            }
                        });
                        // The ad is shown with the custom scene constant and a fixed scene label.
                        // The Activity cast applies here too.
                        mRewardVideoAd.showRewardVideoAd((Activity) moduleContext.getContext(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    }
                }
            });
        }
    }

    /**
     * Sizes both the request and the layout to the default display's full width and height in
     * pixels, then loads with AD_TIME_OUT. A timeout reports code 2.
     */
    public void jsmethod_showSplashAd(final UZModuleContext moduleContext) {
        String adId = moduleContext.optString("adId");
        if (TextUtils.isEmpty(adId)) {
            Util.formatResult(false, null, 1, "adId为空", moduleContext);
        } else {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(moduleContext.getContext());
            WindowManager wm = (WindowManager) moduleContext.getContext().getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            int screenHeight = wm.getDefaultDisplay().getHeight();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .build();
            // The layout params are built before loading so the load callback can add the splash
            // view at full screen size.
            final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    Util.formatResult(false, "onError", code, message, moduleContext);
                }
                @Override
                public void onTimeout() {
                    Util.formatResult(false, "onTimeout", 2, "开屏广告加载超时", moduleContext);
                }
                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // onSplashAdLoad is reported before the null check, so the script can see this
                    // event even when no ad follows.
                    Util.formatResult(true, "onSplashAdLoad", -1, null, moduleContext);
                    if (ttSplashAd == null) {
                        return;
                    }
                    //获取SplashView
                    final View view = ttSplashAd.getSplashView();
                    if (view != null) {
                        // The view is added before the listener is attached. A null view is
                        // skipped, but the listener is still bound.
                        insertViewToCurWindow(view, rlp);
                    }
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Util.formatResult(true, "onAdClicked", -1, null, moduleContext);
                        }
                        @Override
                        public void onAdShow(View view, int type) {
                            Util.formatResult(true, "onAdShow", -1, null, moduleContext);
                        }
                        // Both skip and time-over take the splash view off the window. A click
                        // leaves it in place.
                        @Override
                        public void onAdSkip() {
                            Util.formatResult(true, "onAdSkip", -1, null, moduleContext);
                            removeViewFromCurWindow(view);
                        }
                        @Override
                        public void onAdTimeOver() {
                            Util.formatResult(true, "onAdTimeOver", -1, null, moduleContext);
                            removeViewFromCurWindow(view);
                        }
                    });
                    // Download events are forwarded only for download-type splash ads, the same
                    // rule bindDownloadListener applies.
                    if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                Util.formatResult(true, "onIdle", -1,"点击开始下载", moduleContext);
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                Util.formatResult(true, "onDownloadActive", -1,"点击开始下载", moduleContext);
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                Util.formatResult(true, "onDownloadPaused", -1,"下载暂停，点击继续", moduleContext);
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                Util.formatResult(false, "onDownloadFailed", 3,"下载失败，点击重新下载", moduleContext);
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                Util.formatResult(true, "onInstalled", -1,"安装完成，点击图片打开", moduleContext);
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                Util.formatResult(true, "onDownloadFinished", -1,"下载完成，点击安装", moduleContext);
                            }
                        });
                    }
                }
            }, AD_TIME_OUT);
        }
    }
}
