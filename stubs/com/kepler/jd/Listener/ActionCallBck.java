/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.Listener;

/** Answers one request: onDateCall with its result, onErrCall with an error code and message. */
public interface ActionCallBck {
    boolean onDateCall(int code, String message);

    boolean onErrCall(int code, String message);
}
