/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.sdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/** The app's values that every opened page's address carries. */
public class KeplerGlobalParameter {
    private static final KeplerGlobalParameter SINGLETON = new KeplerGlobalParameter();
    public final Map<String, String> values = new LinkedHashMap<>();

    public static KeplerGlobalParameter getSingleton() {
        return SINGLETON;
    }

    public void setJDappBackTagID(String backTagId) {
        values.put("backtagid", backTagId);
    }

    public void setActId(String actId) {
        values.put("actid", actId);
    }

    public void setExt(String ext) {
        values.put("ext", ext);
    }

    public void setVirtualAppkey(String virtualAppkey) {
        values.put("virtualappkey", virtualAppkey);
    }
}
