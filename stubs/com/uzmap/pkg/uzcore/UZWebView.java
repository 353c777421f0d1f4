/*
 * Stand-in for the hybrid-app host's page, written for this project: it is not the host.
 * Whoever plays the host gives it the window (an Activity), the per-module config values and
 * the page, which receives every reply and event the modules send back as one line of text.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.Map;

public class UZWebView {

    /** What the page receives: "success {json}", "error {json}" or "event name {json}". */
    public interface Page {
        void receive(String line);
    }

    public final Activity activity;
    public final RelativeLayout window;
    public final Page page;
    private final Map<String, Map<String, String>> features;

    /** features: module name to that module's config values. The page fills the window. */
    public UZWebView(Activity activity, Map<String, Map<String, String>> features, Page page) {
        this.activity = activity;
        this.features = features;
        this.page = page;
        window = new RelativeLayout(activity);
        activity.setContentView(window);
    }

    public String getFeatureValue(String module, String key) {
        return features.getOrDefault(module, Collections.emptyMap()).get(key);
    }
}
