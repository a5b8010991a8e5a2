// Stand-in for the Facebook SDK's feature manager (sdk.FeatureFlags in the code): nothing is loaded and the tracking feature is off.
package sdk;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final Flag trackingFlag = new Flag();

    public void load() {
    }

    public static final class Flag {
        public boolean isEnabled() {
            return false;
        }
    }
}
