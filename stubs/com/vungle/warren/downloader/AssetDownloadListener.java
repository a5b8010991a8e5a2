// Stand-in for the ad SDK's download listener and its download error (the reason, the server's status code and the cause).
package com.vungle.warren.downloader;

import java.io.File;

public interface AssetDownloadListener {
    void onError(DownloadError error, DownloadRequest download);

    void onSuccess(File file, DownloadRequest download);

    final class DownloadError {
        public final int serverCode;
        public final int reason;
        public final Throwable cause;

        public DownloadError(int serverCode, int reason, Throwable cause) {
            this.serverCode = serverCode;
            this.reason = reason;
            this.cause = cause;
        }
    }
}
