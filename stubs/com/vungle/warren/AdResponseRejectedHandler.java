// Stand-in for the ad SDK's fallback when its executor refuses the handling of an ad server's answer: the request's listeners are told (code 39).
package com.vungle.warren;

public final class AdResponseRejectedHandler implements Runnable {
    private final AdLoader.LoadRequest request;

    public AdResponseRejectedHandler(AdLoader loader, AdLoader.LoadRequest request) {
        this.request = request;
    }

    public void run() {
        AdLoader.notifyError(request, 39);
    }
}
