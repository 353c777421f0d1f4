/*
 * Stand-in for the hybrid-app host's module base class, written for this project: the host
 * creates one module a page and calls its jsmethod_<name> methods with a UZModuleContext.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONObject;

public class UZModule {
    protected Context mContext;
    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
        mContext = webView.activity;
    }

    public Activity getContext() {
        return webView.activity;
    }

    public String getFeatureValue(String module, String key) {
        return webView.getFeatureValue(module, key);
    }

    public void runOnUiThread(Runnable action) {
        webView.activity.runOnUiThread(action);
    }

    public void sendEventToHtml5(String name, JSONObject extra) {
        webView.page.receive("event " + name + " " + extra);
    }

    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params) {
        webView.window.addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        webView.window.removeView(view);
    }
}
