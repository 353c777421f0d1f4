/*
 * Exposes the Kepler SDK's shopping actions to script pages as module methods: adding to the cart,
 * checking and changing the login state, and opening cart, category, item, navigation, order,
 * search and URL pages. Every method except init, the install check and logout first checks
 * MyDelegate.init_success. Unless it equals 1, the method replies with a not-initialized error, so
 * init must succeed before the others act. Replies are JSON objects with status, msg and data
 * keys. The page-opening methods read MyDelegate's shared customerInfo and mOpenAppAction and
 * store the returned task in MyDelegate.mKelperTask.
 */
package com.jd.jdsdk;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.kepler.jd.sdk.exception.KeplerNoThisCategoryException;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.ModuleResult;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JdApp extends UZModule {
    /**
     * 2 * 1000 gives 2000, passed unchanged as the timeout argument to every page-opening call
     * below.
     */
    private int timeout = 2 * 1000;

    public JdApp(UZWebView webView) {
        super(webView);
    }

    /**
     * Builds the reply shape every callback sends. A null msg becomes the empty string, so msg is
     * never null. data may be null, an error code or an empty string. A JSONException from put is
     * only printed, and the caller still gets the partly filled object.
     */
    private JSONObject json(boolean status, String msg, Object data) {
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

    private void msg(String msg) {
        Log.e("JdApp", msg);
    }

    /**
     * Adds one unit of the item named by the script's itemid parameter through the SDK's web-view
     * service. The outcome arrives later through actionCallBck, which ends the script call with
     * either a success reply or an error reply.
     */
    public void jsmethod_add_to_car(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        String itemid = moduleContext.optString("itemid");
        ActionCallBck actionCallBck = new ActionCallBck() {
            @Override
            public boolean onDateCall(int code, String message) {
                msg("添加到购物车成功");
                JSONObject jsonObject = json(true, "添加到购物车成功", null);
                moduleContext.success(jsonObject, true);
                return false;
            }

            @Override
            public boolean onErrCall(int code, String message) {
                msg("添加失败" + code + " " + message);
                String msg = "未知错误";
                switch (code) {
                    case -2004:
                    case -2003:
                    case -2002:
                    case -1010:
                    case 1022:
                        msg = "服务端出错";
                        break;
                    case -2001:
                    case 176:
                    case 1003:
                    case 1004:
                        msg = "请先登录";
                        break;
                    case -1100:
                        msg = "没有网络";
                        break;
                    case -1011:
                    case -1002:
                    case -1001:
                    case -1000:
                        msg = "网络访问出错";
                        break;
                    case -1005:
                        msg = "请登录后再进行操作";
                        break;
                    case 500:
                        msg = "操作失败";
                        break;
                    case 1005:
                        msg = "app_key不存在";
                        break;
                    case 1020:
                        msg = "缺少app_key参数";
                        break;
                    case 1021:
                        msg = "无效app_key";
                        break;
                    case 3000:
                        msg = "操作失败";
                        break;
                    case 8969:
                        msg = "购物车上限";
                        break;
                    default:
                        msg = "未知错误";
                        break;
                }

                JSONObject jsonObject = json(false, msg, code);
                moduleContext.error(null, jsonObject, true);
                return true;
            }

        };
        String[] itemids = new String[]{itemid};
        // One unit per item id; the two arrays must stay the same length.
        int[] counts = new int[]{1};
        // Returns at once; the script's reply comes only from one of the two callbacks above.
        KeplerApiManager.getWebViewService().add2Cart(mContext, itemids, counts, actionCallBck);
    }

    /**
     * Hands off to MyDelegate.init, which replies once the SDK's asynchronous start-up finishes. A
     * repeat call after a successful start-up returns without any reply.
     */
    public void jsmethod_init(final UZModuleContext moduleContext) {
        MyDelegate.init(this, moduleContext);
    }

    public ModuleResult jsmethod_is_instll_sync(final UZModuleContext moduleContext) {
        PackageManager pm = mContext.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("openapp.jdmobile://"));
        List<ResolveInfo> ris = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        boolean isInstall = false;
        if (ris != null && ris.size() > 0) {
            isInstall = true;
        }
        return new ModuleResult(isInstall);
    }

    public void jsmethod_is_login(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        // The logged-in path replies with success and the SDK message as msg. The logged-out path
        // replies with an error that prefixes the message and puts the code in data.
        ActionCallBck actionCallBck = new ActionCallBck() {
            @Override
            public boolean onDateCall(int code, String message) {
                JSONObject jsonObject = json(true, message.toString(), null);
                msg("已登录京东" + code + "," + message.toString());
                moduleContext.success(jsonObject, true);
                return false;
            }

            @Override
            public boolean onErrCall(int code, String message) {
                msg("未登录京东" + code + "," + message.toString());
                JSONObject jsonObject = json(false, "未登录京东" + message.toString(), code);
                moduleContext.error(null, jsonObject, true);
                return false;
            }
        };
        KeplerApiManager.getWebViewService().checkLoginState(actionCallBck);
    }

    public void jsmethod_login(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        // authFailed turns the code into a message, and unlisted codes keep the unknown-error
        // text. For example, 2 and 176 both mean the user cancelled. The log line is the text
        // followed directly by the code, and the code also goes into data.
        LoginListener listener = new LoginListener() {
            @Override
            public void authFailed(int errCode) {
                String msg = "未知错误";
                switch (errCode) {
                    case -1:
                        msg = "获取失败(oath授权之后，获取cookie过程出错)";
                        break;
                    case 2:
                    case 176:
                        msg = "用户取消";
                        break;
                    case -3001:
                        msg = "初始化失败";
                        break;
                    case -3002:
                        msg = "初始化没有完成";
                        break;
                    case -3003:
                        msg = "跳转url 为null ";
                        break;
                    case -3004:
                        msg = "打开授权页面失败";
                        break;
                }
                msg(msg + errCode);
                JSONObject jsonObject = json(false, msg, errCode);
                moduleContext.error(null, jsonObject, true);
            }

            @Override
            public void authSuccess(Object user) {
                msg("登录京东APP成功");
                // The success reply is posted through runOnUiThread, so the script callback fires
                // on the UI thread. authFailed instead replies directly on whatever thread the SDK
                // uses to call it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = json(true, "登录成功", "");
                        moduleContext.success(jsonObject, true);
                    }
                });
            }
        };
        KeplerApiManager.getWebViewService().login(mContext, listener);
    }

    /**
     * Runs without the initialization check. It calls interrupt rather than success or error, so
     * no JSON reply is built.
     */
    public void jsmethod_logout(final UZModuleContext moduleContext) {
        KeplerApiManager.getWebViewService().cancelAuth(mContext);
        moduleContext.interrupt();
    }

    public void jsmethod_open_car(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        try {
            // The returned task replaces any earlier MyDelegate.mKelperTask. If either exception
            // is thrown, the assignment is skipped and the old task stays. Launch progress reaches
            // the page only through mOpenAppAction's jdapp_status events, because interrupt below
            // runs in every case.
            MyDelegate.mKelperTask = KeplerApiManager.getWebViewService().openCartPage(MyDelegate.customerInfo, mContext, MyDelegate.mOpenAppAction, timeout);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.interrupt();
    }

    public void jsmethod_open_cate(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        // The category name comes from the script's name parameter. An unknown name raises
        // KeplerNoThisCategoryException, which is printed, and the script still gets only
        // interrupt.
        String name = moduleContext.optString("name");
        try {
            MyDelegate.mKelperTask = KeplerApiManager.getWebViewService().openCategoryListPage(name, MyDelegate.customerInfo, mContext, MyDelegate.mOpenAppAction, timeout);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (KeplerNoThisCategoryException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.interrupt();
    }

    public void jsmethod_open_detail(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        // The item id comes from the itemid parameter, the same key that jsmethod_add_to_car
        // reads.
        String itemId = moduleContext.optString("itemid");
        try {
            MyDelegate.mKelperTask = KeplerApiManager.getWebViewService().openItemDetailsPage(itemId, MyDelegate.customerInfo, mContext, MyDelegate.mOpenAppAction, timeout);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.interrupt();
    }

    public void jsmethod_open_nav(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        try {
            // Takes no script parameters and uses only the shared customer info, the launch
            // callback and the timeout.
            MyDelegate.mKelperTask = KeplerApiManager.getWebViewService().openNavigationPage
                    (MyDelegate.customerInfo, mContext, MyDelegate.mOpenAppAction, timeout);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.interrupt();
    }

    public void jsmethod_open_order(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        try {
            // Same flow as the cart page: the task is stored, exceptions are printed, and
            // interrupt follows.
            MyDelegate.mKelperTask = KeplerApiManager.getWebViewService().openOrderListPage(MyDelegate.customerInfo, mContext, MyDelegate.mOpenAppAction, timeout);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.interrupt();
    }

    public void jsmethod_open_search(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        // The search keyword comes from the kw parameter and is passed unchanged to the SDK.
        String kw = moduleContext.optString("kw");
        try {
            MyDelegate.mKelperTask = KeplerApiManager.getWebViewService().openSearchPage(kw, MyDelegate.customerInfo, mContext, MyDelegate.mOpenAppAction, timeout);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.interrupt();
    }

    public void jsmethod_open_url(final UZModuleContext moduleContext) {
        //判断是否初始化成功
        if (MyDelegate.init_success != 1) {
            JSONObject jsonObject = json(false, "模块未初始化成功,请检查appkey或是安全图片是否正确", null);
            moduleContext.error(null, jsonObject, true);
            return;
        }
        // The page address comes from the url parameter and is handed to the SDK as given.
        String url = moduleContext.optString("url");
        try {
            MyDelegate.mKelperTask = KeplerApiManager.getWebViewService().openJDUrlPage(url, MyDelegate.customerInfo, mContext, MyDelegate.mOpenAppAction, timeout);
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        moduleContext.interrupt();
    }
}
