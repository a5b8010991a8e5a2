package ms.bd.o.monitor;

/**
 * What the native side needs in place before it computes anything for a request: the command
 * handlers it calls back into, registered once.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private boolean prepared;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void prepare() {
        if (!prepared) {
            MonitorBootstrap.registerHandlers();
            prepared = true;
        }
    }
}
