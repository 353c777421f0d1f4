/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.sdk.bean;

import com.kepler.jd.sdk.exception.KeplerAttachException;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import java.util.LinkedHashMap;
import java.util.Map;

/** The caller's values that every opened page's address carries. */
public class KeplerAttachParameter {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void setCustomerInfo(String customerInfo) throws KeplerBufferOverflowException {
        values.put("customerinfo", customerInfo);
    }

    public void setPositionId(int positionId) {
        values.put("positionid", String.valueOf(positionId));
    }

    public void putKeplerAttachParameter(String key, String value) throws KeplerAttachException {
        values.put(key, value);
    }
}
