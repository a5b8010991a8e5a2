// Stand-in for the ad SDK's open-measurement tracker: whether measuring is on and started, its session, and how long a finished session is kept.
package omid;

import com.iab.omid.library.vungle.adsession.AdSession;

public final class OmidSession {
    public static final long DESTROY_DELAY = 1000L;
    public final boolean enabled;
    public boolean started;
    public AdSession adSession;

    public OmidSession(boolean enabled) {
        this.enabled = enabled;
    }
}
