/*
 * Holds the module's process-wide state and performs the SDK start-up that every JdApp action
 * depends on. init reads appkey and secretKey from the module's config values and starts the SDK
 * asynchronously. On success it sets init_success to 1 and builds the shared customerInfo and
 * mOpenAppAction before replying. All fields are static, so every JdApp instance shares them.
 */
package com.jd.jdsdk;

import android.text.TextUtils;
import android.util.Log;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.bean.KeplerGlobalParameter;
import com.kepler.jd.sdk.exception.KeplerAttachException;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDelegate extends ApplicationDelegate {

    public static String appkey = "";
    public static String secretKey = "";
    //0未初始1已经初始2初始失败
    public static int init_success = 0;
    /**
     * Holds the last task returned by a JdApp page-opening call, and each new successful call
     * overwrites it.
     */
    public static KelperTask mKelperTask;
    public static String moduleName = "jdapp";
    public static KeplerAttachParameter customerInfo;
    public static OpenAppAction mOpenAppAction;

    /**
     * Returns early with no reply only once start-up has succeeded. After a failure (state 2) it
     * runs the whole sequence again. A missing appkey or secretKey ends with an error before the
     * SDK is touched.
     */
    public static void init(final UZModule uzModule, final UZModuleContext moduleContext) {
        if (init_success == 1) {
            return;
        }
        appkey = uzModule.getFeatureValue(moduleName, "appkey");
        secretKey = uzModule.getFeatureValue(moduleName, "secretKey");
        if (TextUtils.isEmpty(appkey)) {
            JSONObject json = json(false, "appkey未在config.xml中配置", null);
            moduleContext.error(null, json, true);
            return;
        }
        if (TextUtils.isEmpty(secretKey)) {
            JSONObject json = json(false, "secretKey未在config.xml中配置", null);
            moduleContext.error(null, json, true);
            return;
        }
        KeplerApiManager.asyncInitSdk(uzModule.getContext().getApplication(), appkey, secretKey,
                new AsyncInitListener() {

                    @Override
                    public void onSuccess() {
                        init_success = 1;
                        msg("京东初始成功");
                        JSONObject jsonObject = json(true, "京东初始成功", null);
                        // init_params runs before the success reply, so customerInfo and
                        // mOpenAppAction already exist when the script learns that init succeeded.
                        init_params(uzModule, moduleContext);
                        moduleContext.success(jsonObject, true);
                    }

                    @Override
                    public void onFailure() {
                        init_success = 2;
                        msg("京东初始失败授权失败,请检查包名,签名证书是否和注册一致");
                        JSONObject jsonObject = json(false, "京东初始失败授权失败,请检查包名,签名证书是否和注册一致", null);
                        moduleContext.error(null, jsonObject, true);
                    }
                });
    }

    /**
     * Copies optional settings into the SDK's global singleton. back_id comes from the config,
     * while act_id, ext and virtual_appkey come from the init call's own parameters, and each is
     * applied only when non-empty.
     */
    private static void init_params(final UZModule uzModule, final UZModuleContext moduleContext) {
        String back_id = uzModule.getFeatureValue(moduleName, "back_id");
        if (TextUtils.isEmpty(back_id)) {
            msg("没有在config.xml中配置back_id");
        } else {
            KeplerGlobalParameter.getSingleton().setJDappBackTagID(back_id);
        }
        String act_id = moduleContext.optString("act_id");
        if (!TextUtils.isEmpty(act_id)) {
            msg("设置act_id" + act_id);
            KeplerGlobalParameter.getSingleton().setActId(act_id);
        }
        String ext = moduleContext.optString("ext");
        if (!TextUtils.isEmpty(ext)) {
            msg("设置ext" + ext);
            KeplerGlobalParameter.getSingleton().setExt(ext);
        }
        String virtual_appkey = moduleContext.optString("virtual_appkey");
        if (!TextUtils.isEmpty(virtual_appkey)) {
            msg("设置virtual_appkey" + virtual_appkey);
            KeplerGlobalParameter.getSingleton().setVirtualAppkey(virtual_appkey);
        }
        // Forwards each app-launch status code to the page as a jdapp_status event, with the code
        // in data.
        mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(int status) {
                msg("呼起回调" + status);
                JSONObject jsonObject = json(true, "唤醒京东app回调", status);
                uzModule.sendEventToHtml5("jdapp_status", jsonObject);
            }
        };
        // Rebuilt on each successful start-up. position defaults to 0 and is applied only when
        // above 0. When a setter throws, the exception is printed and the setters after it are
        // skipped, including the app=android attachment.
        customerInfo = new KeplerAttachParameter();

        String params = moduleContext.optString("params");
        int position = moduleContext.optInt("position", 0);
        try {
            if (!TextUtils.isEmpty(params)) {
                msg("设置params" + params);
                customerInfo.setCustomerInfo(params);
            }
            if (position > 0) {
                msg("设置position" + position);
                customerInfo.setPositionId(position);
            }
            customerInfo.putKeplerAttachParameter("app", "android");
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (KeplerAttachException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same reply shape as JdApp's json. A null msg becomes the empty string, and put failures are
     * only printed.
     */
    private static JSONObject json(boolean status, String msg, Object data) {
        JSONObject jsonObject = new JSONObject();
        if (msg == null) {
            msg = "";
        }
        try {
            jsonObject.put("status", status);
            jsonObject.put("msg", msg);
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static void msg(String msg) {
        Log.e("JdApp", msg);
    }
}
