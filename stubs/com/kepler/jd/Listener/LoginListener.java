/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.Listener;

/** Answers a sign-in. */
public interface LoginListener {
    void authFailed(int errCode);

    void authSuccess(Object user);
}
