// Stand-in for the ad SDK's handler of the ad server's answer: an answer with no ads is reported to the loader as no fill (code 1), a refused request as a failure it may retry (code 20).
package com.vungle.warren;

import com.google.gson.JsonArray;
import com.vungle.warren.persistence.StorageError;

import network.ApiResponse;

public final class AdResponseHandler implements Runnable {
    private final AdLoader loader;
    private final AdLoader.LoadRequest request;
    private final ApiResponse response;

    public AdResponseHandler(AdLoader loader, AdLoader.LoadRequest request, ApiResponse response) {
        this.loader = loader;
        this.request = request;
        this.response = response;
    }

    public void run() {
        if (!response.isSuccessful()) {
            loader.onLoadFailed(new StorageError(20), request.placementRequest, null);
            return;
        }
        JsonArray ads = response.body == null ? null : response.body.getAsJsonArray(VungleApiClient.ADS_KEY);
        if (ads == null || ads.size() == 0) {
            loader.onLoadFailed(new StorageError(1), request.placementRequest, null);
        }
    }
}
