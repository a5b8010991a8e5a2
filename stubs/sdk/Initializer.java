// Stand-in for the ad SDK's initializer: whether the SDK has been initialized.
package sdk;

public final class Initializer {
    private final boolean initialized;

    public Initializer(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
