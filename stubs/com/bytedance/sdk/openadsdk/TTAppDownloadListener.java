/*
 * Stand-in for the ad SDK, written for this project from its callers: not the SDK itself. It
 * serves one placeholder ad, a solid shape, for any code id once started with an app id.
 */
package com.bytedance.sdk.openadsdk;

/** Told of a download ad's progress; the placeholder ads are not download ads. */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);
}
