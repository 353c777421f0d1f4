/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {
}
