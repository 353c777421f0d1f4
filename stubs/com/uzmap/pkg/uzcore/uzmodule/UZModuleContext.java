/*
 * Stand-in for the hybrid-app host's call context, written for this project: it holds one call's
 * JSON arguments and hands its replies to the page. A reply whose last argument is true ends the
 * call, as interrupt does; the page receives nothing of an ended call.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext extends JSONObject {
    private final UZWebView webView;
    private boolean ended;

    public UZModuleContext(String json, UZWebView webView) throws JSONException {
        super(json);
        this.webView = webView;
    }

    public Context getContext() {
        return webView.activity;
    }

    public void success(JSONObject ret, boolean delete) {
        reply("success " + ret, delete);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        reply("error " + (ret == null ? "" : ret + " ") + err, delete);
    }

    public void interrupt() {
        ended = true;
    }

    private void reply(String line, boolean delete) {
        if (!ended) {
            webView.page.receive(line);
            ended = delete;
        }
    }
}
