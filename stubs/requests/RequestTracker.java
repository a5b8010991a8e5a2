// Stand-in for Firebase Messaging's request deduplicator (requests.RequestTracker in the code): the pending requests by key.
package requests;

import java.util.HashMap;
import java.util.Map;

public final class RequestTracker {
    public final Map<String, Object> pending = new HashMap<>();
}
