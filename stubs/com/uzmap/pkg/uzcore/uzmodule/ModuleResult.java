/*
 * Stand-in for the hybrid-app host's synchronous return value, written for this project: the
 * host hands the page what toString gives.
 */
package com.uzmap.pkg.uzcore.uzmodule;

public class ModuleResult {
    private final Object value;

    public ModuleResult(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
