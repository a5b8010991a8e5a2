// Stand-in for the ad SDK's tracking sender: records each tracking URL and event it is sent.
package dispatch;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcherImpl implements EventDispatcher {
    public final List<String> sentUrls = new CopyOnWriteArrayList<>();
    public final List<JsonObject> sentEvents = new CopyOnWriteArrayList<>();

    @Override
    public void dispatchUrls(String[] urls) {
        sentUrls.addAll(Arrays.asList(urls));
    }

    @Override
    public void dispatchEvent(JsonObject event) {
        sentEvents.add(event);
    }
}
