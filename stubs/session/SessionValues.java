// Stand-in for the ad SDK's session event values.
package session;

public final class SessionValues {
    public static final String NONE = "none";
}
