// Stand-in for the ad SDK's handler of a failed ad request: reported to the loader as a failure it may retry (code 20).
package com.vungle.warren;

import com.vungle.warren.persistence.StorageError;

public final class AdRequestFailureHandler implements Runnable {
    private final AdLoader loader;
    private final AdLoader.LoadRequest request;
    private final Throwable error;

    public AdRequestFailureHandler(AdLoader loader, AdLoader.LoadRequest request, Throwable error) {
        this.loader = loader;
        this.request = request;
        this.error = error;
    }

    public void run() {
        VungleLogger.jr(AdRequestFailureHandler.class.getSimpleName(), String.valueOf(error));
        loader.onLoadFailed(new StorageError(20), request.placementRequest, null);
    }
}
