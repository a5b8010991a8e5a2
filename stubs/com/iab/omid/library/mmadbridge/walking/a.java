// Stand-in for the open-measurement SDK's view-tree walker data (not served): a view the walker found and the ids of the sessions that see it.
package com.iab.omid.library.mmadbridge.walking;

import com.iab.omid.library.mmadbridge.internal.e_2;

import java.util.ArrayList;
import java.util.Collection;

public final class a {
    public static final class a_2 {
        private final e_2 view;
        private final ArrayList<String> sessionIds = new ArrayList<>();

        public a_2(e_2 view, String sessionId) {
            this.view = view;
            sessionIds.add(sessionId);
        }

        public e_2 a() {
            return view;
        }

        public Collection<String> b() {
            return sessionIds;
        }
    }
}
