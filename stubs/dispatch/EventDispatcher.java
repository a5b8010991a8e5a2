// Stand-in for the ad SDK's tracking sender: sends tracking URLs and reward events.
package dispatch;

import com.google.gson.JsonObject;

public interface EventDispatcher {
    void dispatchUrls(String[] urls);

    void dispatchEvent(JsonObject event);
}
