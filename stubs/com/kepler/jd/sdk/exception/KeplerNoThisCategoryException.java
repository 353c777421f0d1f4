/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.sdk.exception;

public class KeplerNoThisCategoryException extends Exception {
    public KeplerNoThisCategoryException(String message) {
        super(message);
    }
}
