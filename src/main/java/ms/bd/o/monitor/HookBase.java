package ms.bd.o.monitor;

/** A hook that the native side installs into the host's libraries under its own handle. */
public abstract class HookBase {
    public abstract Object install(long handle);
}
