/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.Listener;

/** Answers the app's authorization. */
public interface AsyncInitListener {
    void onSuccess();

    void onFailure();
}
