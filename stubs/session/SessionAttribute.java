// Stand-in for the ad SDK's session event attributes.
package session;

public enum SessionAttribute {
    SUCCESS, PLACEMENT_ID, EVENT_ID, URL, VIDEO_CACHED, ENABLED, AD_ID
}
