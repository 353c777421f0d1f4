/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.Listener;

/** Told how a page was opened: 1 in the shopping app, 2 in a browser. */
public interface OpenAppAction {
    void onStatus(int status);
}
