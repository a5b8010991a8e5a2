package style;

/** Display settings fetched with the remote settings; top is the seconds a loading page stays at least. */
public final class RemoteStyle {
    public int top;
}
