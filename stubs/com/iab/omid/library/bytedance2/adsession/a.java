// Stand-in for the open-measurement SDK's ad session (not served): a started session is in the registry, and its state publisher keeps the device volume it was last given.
package com.iab.omid.library.bytedance2.adsession;

public class a {
    private final StatePublisher publisher = new StatePublisher();

    public void start() {
        com.iab.omid.library.bytedance2.b.a.a().a(this);
    }

    public StatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public static class StatePublisher {
        public float volume = -1.0F;

        public void a(float volume) {
            this.volume = volume;
        }
    }
}
