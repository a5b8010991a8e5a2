// Stand-in for a Firebase fetched config (cache.ConfigContainer in the code): its entries.
package cache;

import org.json.JSONArray;

public final class ConfigContainer {
    public JSONArray entries;
}
