/*
 * Stand-in for the shopping SDK, written for this project from its callers: not the SDK itself.
 */
package com.kepler.jd.sdk.bean;

/** The handle of one opened page. */
public class KelperTask {
}
