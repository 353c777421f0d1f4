/*
 * Tests the shopping module through a played host: each test builds a fresh window whose config
 * gives the module its keys, optionally calls init, then calls the module's script methods and
 * checks the exact lines the page received and the activity each call started. The module keeps
 * its state in static fields of MyDelegate, so those are reset before each test. Pages open as
 * VIEW activities: by web address with status 2 when nothing handles the app scheme, or through
 * that scheme with status 1 once installShoppingApp registers a handler.
 */
package com.jd.jdsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.uzmap.pkg.uzcore.HostTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class JdAppTest extends HostTest {
    private static final String NOT_INITIALIZED = "error {\"status\":false,\"msg\":\"模块未初始化成功,请检查appkey或是安全图片是否正确\"}";
    private static final String COMMON = "customerinfo=c1&positionid=7&app=android&backtagid=back1&actid=act1&ext=ext1&virtualappkey=vk1";
    /**
     * Copied into a HashMap because Map.of is immutable and the missing-key test removes and puts
     * entries back.
     */
    private final Map<String, String> config = new HashMap<>(Map.of("appkey", "key1", "secretKey", "secret1", "back_id", "back1"));
    private JdApp jdApp;

    /**
     * The MyDelegate fields are static and outlive a test, so an init from one test would
     * otherwise leave later ones initialized or signed in.
     */
    @Before
    public void resetDelegate() {
        MyDelegate.init_success = 0;
        MyDelegate.customerInfo = null;
        MyDelegate.mOpenAppAction = null;
        MyDelegate.mKelperTask = null;
    }

    /**
     * The host is built before each init so the module reads the current config map, including any
     * key a test has just removed.
     */
    private void start(boolean init) throws Exception {
        jdApp = new JdApp(host(Collections.singletonMap("jdapp", config)));
        if (init) {
            call(jdApp, "init", "{\"act_id\":\"act1\",\"ext\":\"ext1\",\"virtual_appkey\":\"vk1\",\"params\":\"c1\",\"position\":7}");
        }
    }

    /**
     * Registers an activity for the app scheme so the package manager resolves it; the module then
     * counts the shopping app as installed.
     */
    private void installShoppingApp() {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "shopping.app";
        app.activityInfo.name = "shopping.app.Main";
        shadowOf(window.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("openapp.jdmobile://")), app);
    }

    /** The call starts one VIEW activity at the address and sends the page jdapp_status with how it opened. */
    private void assertOpens(String method, String args, String address, int status) throws Exception {
        call(jdApp, method, args);
        Intent page = shadowOf(window).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(address, page.getDataString());
        // call clears received first, so this list holds only the one reply from this call.
        assertEquals(Arrays.asList("event jdapp_status {\"status\":true,\"msg\":\"唤醒京东app回调\",\"data\":" + status + "}"), received);
    }

    @Test
    public void initRepliesOnceAndItsArgumentsReachEveryPage() throws Exception {
        start(true);
        assertEquals(Arrays.asList("success {\"status\":true,\"msg\":\"京东初始成功\"}"), received);
        // A second init, even with empty arguments, sends nothing and leaves the first init's
        // arguments in place, as the navigation page below still carries COMMON.
        call(jdApp, "init", "{}");
        assertEquals(Collections.emptyList(), received);
        assertOpens("open_nav", "{}", "https://m.jd.com/navigation?" + COMMON, 2);
    }

    @Test
    public void initWithoutAppkeyOrSecretKeyFailsAndLeavesModuleUninitialized() throws Exception {
        for (String missing : new String[]{"appkey", "secretKey"}) {
            // Only one key is missing per pass; putting it back at the end means the next pass
            // tests the other key alone.
            String value = config.remove(missing);
            start(true);
            assertEquals(Arrays.asList("error {\"status\":false,\"msg\":\"" + missing + "未在config.xml中配置\"}"), received);
            assertEquals(0, MyDelegate.init_success);
            call(jdApp, "is_login", "{}");
            assertEquals(Arrays.asList(NOT_INITIALIZED), received);
            config.put(missing, value);
        }
    }

    @Test
    public void everyGuardedJobNeedsInit() throws Exception {
        start(false);
        for (String method : new String[]{"add_to_car", "is_login", "login", "open_car", "open_cate",
                "open_detail", "open_nav", "open_order", "open_search", "open_url"}) {
            // The arguments hold every field any of these methods reads, so a refusal can only
            // come from the missing init and not from a missing argument.
            call(jdApp, method, "{\"itemid\":\"1\",\"name\":\"n\",\"kw\":\"k\",\"url\":\"u\"}");
            assertEquals(method, Arrays.asList(NOT_INITIALIZED), received);
        }
        assertNull(shadowOf(window).getNextStartedActivity());
    }

    @Test
    public void isInstllSyncTellsWhetherTheShoppingAppIsThere() throws Exception {
        start(false);
        // String.valueOf makes the check hold whether the method returns a Boolean or a String.
        assertEquals("false", String.valueOf(call(jdApp, "is_instll_sync", "{}")));
        installShoppingApp();
        assertEquals("true", String.valueOf(call(jdApp, "is_instll_sync", "{}")));
    }

    @Test
    public void isLoginFailsWhenSignedOut() throws Exception {
        start(true);
        call(jdApp, "is_login", "{}");
        assertEquals(Arrays.asList("error {\"status\":false,\"msg\":\"未登录京东not signed in\",\"data\":-1005}"), received);
    }

    @Test
    public void loginSignsIn() throws Exception {
        start(true);
        call(jdApp, "login", "{}");
        assertEquals(Arrays.asList("success {\"status\":true,\"msg\":\"登录成功\",\"data\":\"\"}"), received);
        call(jdApp, "is_login", "{}");
        assertEquals(Arrays.asList("success {\"status\":true,\"msg\":\"signed in\"}"), received);
    }

    @Test
    public void logoutSignsOutWithoutReply() throws Exception {
        start(true);
        call(jdApp, "login", "{}");
        call(jdApp, "logout", "{}");
        assertEquals(Collections.emptyList(), received);
        call(jdApp, "is_login", "{}");
        assertTrue(received.get(0).startsWith("error"));
    }

    @Test
    public void addToCarAddsWhenSignedIn() throws Exception {
        start(true);
        call(jdApp, "login", "{}");
        call(jdApp, "add_to_car", "{\"itemid\":\"100012\"}");
        assertEquals(Arrays.asList("success {\"status\":true,\"msg\":\"添加到购物车成功\"}"), received);
        // The item is recorded in the "kepler_cart" preferences under its id with a count of 1.
        assertEquals(1, window.getSharedPreferences("kepler_cart", 0).getInt("100012", 0));
    }

    @Test
    public void addToCarRefusalsCarryTheMappedMessageAndCode() throws Exception {
        start(true);
        // Not signed in gives code -1005; once signed in, a call with no itemid is refused with
        // code 500.
        call(jdApp, "add_to_car", "{\"itemid\":\"100012\"}");
        assertEquals(Arrays.asList("error {\"status\":false,\"msg\":\"请登录后再进行操作\",\"data\":-1005}"), received);
        call(jdApp, "login", "{}");
        call(jdApp, "add_to_car", "{}");
        assertEquals(Arrays.asList("error {\"status\":false,\"msg\":\"操作失败\",\"data\":500}"), received);
    }

    @Test
    public void openCar() throws Exception {
        start(true);
        assertOpens("open_car", "{}", "https://m.jd.com/cart?" + COMMON, 2);
    }

    @Test
    public void openCate() throws Exception {
        start(true);
        assertOpens("open_cate", "{\"name\":\"phones\"}", "https://m.jd.com/category?name=phones&" + COMMON, 2);
    }

    @Test
    public void openCateWithoutNameOpensNothing() throws Exception {
        start(true);
        call(jdApp, "open_cate", "{}");
        assertNull(shadowOf(window).getNextStartedActivity());
        assertEquals(Collections.emptyList(), received);
    }

    @Test
    public void openDetail() throws Exception {
        start(true);
        assertOpens("open_detail", "{\"itemid\":\"100012\"}", "https://m.jd.com/item?sku=100012&" + COMMON, 2);
    }

    @Test
    public void openNav() throws Exception {
        start(true);
        assertOpens("open_nav", "{}", "https://m.jd.com/navigation?" + COMMON, 2);
    }

    @Test
    public void openOrder() throws Exception {
        start(true);
        assertOpens("open_order", "{}", "https://m.jd.com/orders?" + COMMON, 2);
    }

    @Test
    public void openSearch() throws Exception {
        start(true);
        assertOpens("open_search", "{\"kw\":\"camera\"}", "https://m.jd.com/search?keyword=camera&" + COMMON, 2);
    }

    @Test
    public void openUrl() throws Exception {
        start(true);
        assertOpens("open_url", "{\"url\":\"https://a.b/c\"}", "https://m.jd.com/url?url=https%3A%2F%2Fa.b%2Fc&" + COMMON, 2);
    }

    @Test
    public void pagesOpenInTheShoppingAppWhereItIsThere() throws Exception {
        start(true);
        installShoppingApp();
        assertOpens("open_detail", "{\"itemid\":\"100012\"}", "openapp.jdmobile://item?sku=100012&" + COMMON, 1);
    }
}
