/*
 * Stand-in for the ad SDK, written for this project from its callers: not the SDK itself. It
 * serves one placeholder ad, a solid shape, for any code id once started with an app id.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
