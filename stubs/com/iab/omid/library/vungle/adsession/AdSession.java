// Stand-in for the open-measurement SDK's ad session (not served): it can be finished.
package com.iab.omid.library.vungle.adsession;

public class AdSession {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
