// Stand-in for the open-measurement SDK's ad session (not served): its started, finished and registered states, and a state publisher that holds the last ad events.
package com.iab.omid.library.mmadbridge.adsession;

public class a {
    public boolean started;
    public boolean finished;
    public boolean impressionRegistered;
    public boolean loadedRegistered;
    private final StatePublisher publisher = new StatePublisher();

    public boolean g() {
        return finished;
    }

    public boolean h() {
        return impressionRegistered;
    }

    public boolean i() {
        return loadedRegistered;
    }

    public boolean j() {
        return started;
    }

    public StatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public static class StatePublisher {
        public Object adEvents;
        public Object mediaEvents;

        public Object c() {
            return adEvents;
        }

        public Object d() {
            return mediaEvents;
        }
    }
}
