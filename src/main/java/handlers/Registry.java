package handlers;

import app.ads.AdMobEntry;

import java.util.HashMap;
import java.util.Map;

/** The ad networks SearchEngine can load from, by the network name that a placement carries. */
public final class Registry {
    public final Map<String, RegistryEntry> entries = new HashMap<>();

    public Registry() {
        entries.put(AdMobEntry.NAME, new AdMobEntry());
    }
}
