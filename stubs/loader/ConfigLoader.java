// Stand-in for a Firebase config fetch (loader.ConfigLoader in the code): its cache and listener; parsing finds no files in what was fetched.
package loader;

import cache.ConfigCache;
import errors.EntryFormatException;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigLoader {
    public ConfigCache cache;
    public Listener listener;

    public interface Listener {
        void onLoaded(ArrayList files);
    }

    public static ArrayList parseEntries(JSONArray entries) throws JSONException, EntryFormatException {
        return new ArrayList<>();
    }
}
