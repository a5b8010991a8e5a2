// Stand-in for the ad SDK's download listener and its download error (the reason, the server's status code and the cause).
package com.vungle.warren.downloader;

import java.io.File;

public interface H5KSG_2 {
    void onError(H5KSG_3 error, FuIu_2 download);

    void onSuccess(File file, FuIu_2 download);

    final class H5KSG_3 {
        public final int q6MTj;
        public final int H5KSG;
        public final Throwable jr;

        public H5KSG_3(int serverCode, int reason, Throwable cause) {
            this.q6MTj = serverCode;
            this.H5KSG = reason;
            this.jr = cause;
        }
    }
}
