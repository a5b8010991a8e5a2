// Stand-in for the ad SDK's fallback when its executor refuses the handling of an ad server's answer: the request's listeners are told (code 39).
package com.vungle.warren;

public final class F67s_2 implements Runnable {
    private final jr_2.zR_2 request;

    public F67s_2(jr_2 loader, jr_2.zR_2 request) {
        this.request = request;
    }

    public void run() {
        jr_2.DF(request, 39);
    }
}
