// Stand-in for the ad SDK's load request for a placement: its kind, how many ads, the placement and event ids, the ad markup, and when it was queued.
package sdk;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import markup.AdMarkup;

public final class PlacementRequest implements Serializable {
    public final int type;
    public final long adCount;
    public final String placementId;
    public final boolean trackSession;
    public final AtomicLong timestamp = new AtomicLong();
    public transient AdMarkup adMarkup;
    public String eventId;

    public PlacementRequest(int type, long adCount, String placementId, boolean trackSession) {
        this.type = type;
        this.adCount = adCount;
        this.placementId = placementId;
        this.trackSession = trackSession;
    }

    public String getEventId() {
        return eventId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlacementRequest)) {
            return false;
        }
        PlacementRequest request = (PlacementRequest) other;
        return type == request.type && placementId.equals(request.placementId) && Objects.equals(eventId, request.eventId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, placementId, eventId);
    }

    @Override
    public String toString() {
        return "request " + type + " of " + adCount + " for " + placementId;
    }
}
