/*
 * Tests the ad module through a played host, with the ad SDK's loads answered by placeholder ads.
 * Each test starts the module with or without an appId in the config, calls init, then calls the
 * show and close methods and checks the events the page received, the views added to the web
 * view's window and the dialogs shown. Because the SDK manager is a single shared instance, each
 * start's init sets afresh whether it is started. events() condenses each reply so expected event
 * orders read as short strings.
 */
package top.fennotec.chuanshanjiaads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.HostTest;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChuanshanjiaAdsTest extends HostTest {
    /**
     * Holds the rect and the closing brace, so an argument string that opens with the adId becomes
     * complete JSON by appending it.
     */
    private static final String RECT = ",\"rect\":{\"x\":10,\"y\":20,\"w\":300,\"h\":50}}";
    private ChuanshanjiaAds ads;

    private void start(String appId) throws Exception {
        // A null appId gives the host no config for the module at all, so init sees no appId.
        ads = new ChuanshanjiaAds(host(appId == null ? Collections.emptyMap()
                : Collections.singletonMap("chuanshanjiaAds", Map.of("appId", appId))));
        call(ads, "init", "{}");
    }

    /** The events the page received, each "success event" or "error event code". */
    private List<String> events() throws Exception {
        List<String> events = new ArrayList<>();
        for (String line : received) {
            // The JSON starts at the first brace; the word before the first space is "success" or
            // "error".
            JSONObject reply = new JSONObject(line.substring(line.indexOf('{')));
            String kind = line.substring(0, line.indexOf(' '));
            events.add(kind + " " + reply.optString("event") + (reply.getInt("code") == -1 ? "" : " " + reply.getInt("code")));
        }
        return events;
    }

    @Test
    public void initStartsTheSdk() throws Exception {
        start("5001");
        assertEquals(Arrays.asList("success {\"status\":true,\"event\":\"init\",\"code\":-1}"), received);
    }

    @Test
    public void initWithoutAppIdLeavesTheSdkUnstarted() throws Exception {
        start(null);
        assertEquals(Arrays.asList("error {\"status\":false,\"code\":1,\"msg\":\"appId为空\"}"), received);
        call(ads, "showBanner", "{\"adId\":\"b1\"" + RECT);
        // With the SDK unstarted the banner load answers onError with code 4000 and no view is
        // added.
        assertEquals(Arrays.asList("error onError 4000"), events());
        assertEquals(0, webView.window.getChildCount());
    }

    @Test
    public void showBannerJoinsTheWindowAtTheRectOnce() throws Exception {
        start("5001");
        call(ads, "showBanner", "{\"adId\":\"b1\"" + RECT);
        assertEquals(Arrays.asList("success onRenderSuccess", "success onAdShow"), events());
        View banner = webView.window.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 300, 50), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        // A second show of the same banner reports only onAdShow and adds no second view, so the
        // loaded banner is reused.
        call(ads, "showBanner", "{\"adId\":\"b1\"" + RECT);
        assertEquals(Arrays.asList("success onAdShow"), events());
        assertEquals(1, webView.window.getChildCount());
    }

    @Test
    public void showBannerOfZeroSizeFillsTheParent() throws Exception {
        start("5001");
        // An empty rect gives zero width and height, which the module turns into MATCH_PARENT.
        call(ads, "showBanner", "{\"adId\":\"b1\",\"rect\":{}}");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.window.getChildAt(0).getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.height);
    }

    @Test
    public void closeBannerTakesItOutOnce() throws Exception {
        start("5001");
        call(ads, "showBanner", "{\"adId\":\"b1\"" + RECT);
        call(ads, "closeBanner", "{}");
        assertEquals(Arrays.asList("success closeBanner"), events());
        assertEquals(0, webView.window.getChildCount());
        // With the banner already gone a second close sends no reply.
        call(ads, "closeBanner", "{}");
        assertEquals(Collections.emptyList(), received);
    }

    @Test
    public void dislikedBannerIsLetGoSoTheNextShowLoadsAnew() throws Exception {
        start("5001");
        call(ads, "showBanner", "{\"adId\":\"b1\"" + RECT);
        received.clear();
        // A long press picks the first dislike reason; the module then removes the banner and
        // drops it, so the next show renders a new one.
        webView.window.getChildAt(0).performLongClick();
        assertEquals(Arrays.asList("success DislikeOnSelected"), events());
        assertEquals(0, webView.window.getChildCount());
        call(ads, "showBanner", "{\"adId\":\"b1\"" + RECT);
        assertEquals(Arrays.asList("success onRenderSuccess", "success onAdShow"), events());
        assertEquals(1, webView.window.getChildCount());
    }

    @Test
    public void showInsertAdRendersAndShows() throws Exception {
        start("5001");
        call(ads, "showInsertAd", "{\"adId\":\"i1\"" + RECT);
        assertEquals(Arrays.asList("success onRenderSuccess", "success onAdShow"), events());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closeInterstitialAdDestroysItOnce() throws Exception {
        start("5001");
        call(ads, "showInsertAd", "{\"adId\":\"i1\"" + RECT);
        call(ads, "closeInterstitialAd", "{}");
        // Destroying the ad dismisses its dialog, and the dismiss listener adds onAdDismiss after
        // the close reply.
        assertEquals(Arrays.asList("success closeInterstitialAd", "success onAdDismiss"), events());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        call(ads, "closeInterstitialAd", "{}");
        assertEquals(Collections.emptyList(), received);
    }

    @Test
    public void eachInterstitialRenderShowsItsOwnAd() throws Exception {
        start("5001");
        String args = "{\"adId\":\"i1\"" + RECT;
        // Called directly rather than through call, so the main looper is not run and the render
        // stays pending.
        ads.jsmethod_showInsertAd(new UZModuleContext(args, webView));
        // The close destroys the ad with its render still pending, which cancels it: only the
        // close reply comes and no dialog is shown.
        call(ads, "closeInterstitialAd", "{}");
        assertEquals(Arrays.asList("success closeInterstitialAd"), events());
        ads.jsmethod_showInsertAd(new UZModuleContext(args, webView));
        call(ads, "showInsertAd", args);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertTrue(ShadowDialog.getShownDialogs().get(1).isShowing());
    }

    @Test
    public void showRewardVideoAdLoadsCachesAndPlays() throws Exception {
        start("5001");
        call(ads, "showRewardVideoAd", "{\"adId\":\"r1\",\"rewardName\":\"coins\",\"rewardAmount\":10,\"userID\":\"u1\"}");
        assertEquals(Arrays.asList("success onRewardVideoAdLoad", "success onRewardVideoCached", "success onAdShow",
                "success onVideoComplete", "success onAdClose"), events());
    }

    @Test
    public void showSplashAdFillsTheScreenUntilItsTimeIsOver() throws Exception {
        start("5001");
        call(ads, "showSplashAd", "{\"adId\":\"s1\"}");
        assertEquals(Arrays.asList("success onSplashAdLoad", "success onAdShow"), events());
        View splash = webView.window.getChildAt(0);
        assertEquals(window.getWindowManager().getDefaultDisplay().getWidth(), splash.getLayoutParams().width);
        assertEquals(window.getWindowManager().getDefaultDisplay().getHeight(), splash.getLayoutParams().height);
        // Runs the main looper five seconds ahead, by which time the splash's time is over and the
        // module removes its view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList("success onSplashAdLoad", "success onAdShow", "success onAdTimeOver"), events());
        assertEquals(0, webView.window.getChildCount());
    }

    @Test
    public void showCallsRefuseMissingArguments() throws Exception {
        start("5001");
        for (String method : new String[]{"showBanner", "showInsertAd", "showRewardVideoAd", "showSplashAd"}) {
            // No adId is refused with code 1 for every show method, before any load.
            call(ads, method, "{\"rect\":{}}");
            assertEquals(method, Arrays.asList("error  1"), events());
        }
        for (String method : new String[]{"showBanner", "showInsertAd"}) {
            // With an adId but no rect, banner and interstitial are refused with code 2.
            call(ads, method, "{\"adId\":\"a1\"}");
            assertEquals(method, Arrays.asList("error  2"), events());
        }
        assertEquals(0, webView.window.getChildCount());
    }
}
