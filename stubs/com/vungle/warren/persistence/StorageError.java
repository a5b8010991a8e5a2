// Stand-in for the ad SDK's coded error, as the repository reports a refused save.
package com.vungle.warren.persistence;

public class StorageError extends Exception {
    public StorageError(int code) {
        super("error code " + code);
    }
}
