// Stand-in for the ad SDK's session tracker: records each session event it is sent.
package com.vungle.warren;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import session.SessionData;

public final class O4NIC3_2 {
    private static final O4NIC3_2 INSTANCE = new O4NIC3_2();
    public final List<SessionData> events = new CopyOnWriteArrayList<>();

    public static O4NIC3_2 q6MTj() {
        return INSTANCE;
    }

    public void s5Ck(SessionData event) {
        events.add(event);
    }
}
