package app.model;

/** The tracker settings row: whether the tracker's notice is on and how often it was shown. */
public final class Span {
    public final long id;
    public boolean enabled;
    public int count;

    public Span(long id, boolean enabled, int count) {
        this.id = id;
        this.enabled = enabled;
        this.count = count;
    }
}
