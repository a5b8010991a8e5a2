// Stand-in for the ad SDK's saved presenter state: values under keys, kept in a Bundle.
package state;

import android.os.Bundle;

public final class StateBundle {
    private final Bundle bundle;

    public StateBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean getBoolean(String key, boolean fallback) {
        return bundle.getBoolean(key, fallback);
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public void putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    public void putString(String key, String value) {
        bundle.putString(key, value);
    }
}
