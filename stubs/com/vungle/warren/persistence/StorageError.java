// Stand-in for the ad SDK's coded error: the repository's refused save, a load that failed, a presenter's error; the code says which.
package com.vungle.warren.persistence;

public class StorageError extends Exception {
    public static final int DEFAULT_CODE = -1;
    public final int code;

    public StorageError(int code) {
        super("error code " + code);
        this.code = code;
    }

    public StorageError(String message) {
        super(message);
        this.code = DEFAULT_CODE;
    }
}
