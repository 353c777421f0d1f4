/*
 * Stand-in for the hybrid-app host's application delegate, written for this project: the host
 * loads a module's delegate to follow the app's life; this stand-in has no life events to give.
 */
package com.uzmap.pkg.uzcore.uzmodule;

public abstract class ApplicationDelegate {
}
