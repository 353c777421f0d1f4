/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 * The app's authorization and the user's sign-in are plain stand-ins of the SDK's services; the
 * cart and the pages work for real, on this device. Sign-in and cart are kept in the
 * application's preferences, so each application starts signed out with an empty cart.
 */
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.kepler.jd.sdk.exception.KeplerNoThisCategoryException;

import org.json.JSONException;

import java.util.Arrays;
import java.util.Map;

public class KeplerApiManager {
    /** onStatus: the page opened in the shopping app, or in a browser. */
    private static final int OPEN_IN_APP = 1;
    private static final int OPEN_IN_BROWSER = 2;
    /** onErrCall codes: nobody is signed in; the request is not valid. */
    private static final int NOT_SIGNED_IN = -1005;
    private static final int INVALID_REQUEST = 500;
    private static final String APP_ADDRESS = "openapp.jdmobile://";
    private static final String WEB_ADDRESS = "https://m.jd.com/";
    private static final KeplerApiManager SERVICE = new KeplerApiManager();
    private static Application application;

    public static void asyncInitSdk(Application app, final String appKey, final String secretKey,
                                    final AsyncInitListener listener) {
        application = app;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey)) {
                    listener.onFailure();
                } else {
                    listener.onSuccess();
                }
            }
        });
    }

    public static KeplerApiManager getWebViewService() {
        return SERVICE;
    }

    private static SharedPreferences store(String name) {
        return application.getSharedPreferences("kepler_" + name, Context.MODE_PRIVATE);
    }

    private static boolean signedIn() {
        return store("user").getBoolean("signed_in", false);
    }

    public void login(Context context, LoginListener listener) {
        store("user").edit().putBoolean("signed_in", true).apply();
        listener.authSuccess(context.getPackageName());
    }

    public void cancelAuth(Context context) {
        store("user").edit().putBoolean("signed_in", false).apply();
    }

    public void checkLoginState(ActionCallBck callBck) {
        if (signedIn()) {
            callBck.onDateCall(0, "signed in");
        } else {
            callBck.onErrCall(NOT_SIGNED_IN, "not signed in");
        }
    }

    /** Adds counts[i] of item ids[i]; answers with the cart's items and their counts. */
    public void add2Cart(Context context, String[] ids, int[] counts, ActionCallBck callBck) {
        if (!signedIn()) {
            callBck.onErrCall(NOT_SIGNED_IN, "not signed in");
            return;
        }
        for (String id : ids) {
            if (TextUtils.isEmpty(id)) {
                callBck.onErrCall(INVALID_REQUEST, "empty item id");
                return;
            }
        }
        SharedPreferences cart = store("cart");
        SharedPreferences.Editor editor = cart.edit();
        for (int i = 0; i < ids.length; i++) {
            editor.putInt(ids[i], cart.getInt(ids[i], 0) + counts[i]);
        }
        editor.commit();
        callBck.onDateCall(0, cart.getAll().toString());
    }

    public KelperTask openItemDetailsPage(String itemId, KeplerAttachParameter attach, Context context,
                                          OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        return open(context, "item", "sku", itemId, attach, action);
    }

    public KelperTask openSearchPage(String keyword, KeplerAttachParameter attach, Context context,
                                     OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        return open(context, "search", "keyword", keyword, attach, action);
    }

    public KelperTask openCategoryListPage(String name, KeplerAttachParameter attach, Context context,
                                           OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, KeplerNoThisCategoryException, JSONException {
        if (TextUtils.isEmpty(name)) {
            throw new KeplerNoThisCategoryException("no category named \"" + name + "\"");
        }
        return open(context, "category", "name", name, attach, action);
    }

    public KelperTask openJDUrlPage(String url, KeplerAttachParameter attach, Context context,
                                    OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        return open(context, "url", "url", url, attach, action);
    }

    public KelperTask openCartPage(KeplerAttachParameter attach, Context context,
                                   OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        return open(context, "cart", null, null, attach, action);
    }

    public KelperTask openNavigationPage(KeplerAttachParameter attach, Context context,
                                         OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        return open(context, "navigation", null, null, attach, action);
    }

    public KelperTask openOrderListPage(KeplerAttachParameter attach, Context context,
                                        OpenAppAction action, int timeout)
            throws KeplerBufferOverflowException, JSONException {
        return open(context, "orders", null, null, attach, action);
    }

    /**
     * Opens the page in the shopping app where one handles its address scheme, else in a browser.
     * The address carries the page's argument, the attach parameters and the global parameters.
     */
    private static KelperTask open(Context context, String page, String key, String value,
                                   KeplerAttachParameter attach, OpenAppAction action) {
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(APP_ADDRESS));
        boolean inApp = !context.getPackageManager().queryIntentActivities(app, 0).isEmpty();
        Uri.Builder address = Uri.parse((inApp ? APP_ADDRESS : WEB_ADDRESS) + page).buildUpon();
        if (key != null) {
            address.appendQueryParameter(key, value);
        }
        for (Map<String, String> values : Arrays.asList(attach.values, KeplerGlobalParameter.getSingleton().values)) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                address.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, address.build()));
        action.onStatus(inApp ? OPEN_IN_APP : OPEN_IN_BROWSER);
        return new KelperTask();
    }
}
