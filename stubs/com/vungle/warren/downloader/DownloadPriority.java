// Stand-in for the ad SDK's download priority: the priority and the kind of network a download may use.
package com.vungle.warren.downloader;

public final class DownloadPriority {
    public final int priority;
    public final int networkType;

    public DownloadPriority(int priority, int networkType) {
        this.priority = priority;
        this.networkType = networkType;
    }
}
