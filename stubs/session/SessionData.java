// Stand-in for the ad SDK's session event: its kind and its attributes.
package session;

import com.google.gson.JsonObject;

public final class SessionData {
    public final SessionEvent event;
    public final JsonObject payload;

    public SessionData(SessionEvent event, JsonObject payload) {
        this.event = event;
        this.payload = payload;
    }
}
