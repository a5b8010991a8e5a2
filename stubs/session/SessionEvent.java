// Stand-in for the ad SDK's session event kinds.
package session;

public enum SessionEvent {
    LOAD_AD, LOAD_AD_END, AD_AVAILABLE, ASSET_CACHE, AD_ATTACH
}
