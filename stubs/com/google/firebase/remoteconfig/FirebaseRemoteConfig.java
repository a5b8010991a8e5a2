// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served: nothing is fetched, so every value is the empty default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** The keys read, in order. */
    public final List<String> keysRead = new ArrayList<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** How many fetches were asked for. */
    public int fetches;

    /** Completes at once with false: no new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        fetches++;
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        keysRead.add(key);
        return "";
    }
}
