// Stand-in for the ad SDK's session tracker: records each session event it is sent.
package com.vungle.warren;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import session.SessionData;

public final class SessionTracker {
    private static final SessionTracker INSTANCE = new SessionTracker();
    public final List<SessionData> events = new CopyOnWriteArrayList<>();

    public static SessionTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(SessionData event) {
        events.add(event);
    }
}
