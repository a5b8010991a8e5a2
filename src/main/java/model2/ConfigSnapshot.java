/*
 * Holds a flat set of public, mutable configuration fields filled from a Builder. The constructor
 * copies thirteen Builder fields one by one, so reassigning a Builder field afterwards does not
 * change a snapshot that was already built.
 */
package model2;

public final class ConfigSnapshot {

    public int status;
    public String label;
    public boolean enabled;
    public String location;
    public String notes;
    public int flags;
    public String source;
    public int type;
    public String owner;
    public String group;
    public String meta;
    public boolean visible;
    public String tag;
    /** How many stored events make a batch for upload (LogEventAction). */
    public int sortOrder;

    /**
     * A null builder throws NullPointerException on the first field read. The Builder has no
     * sortOrder, so this constructor leaves sortOrder at 0 until it is assigned directly.
     */
    public ConfigSnapshot(Builder builder) {
        this.status = builder.status;
        this.label = builder.label;
        this.enabled = builder.enabled;
        this.location = builder.location;
        this.notes = builder.notes;
        this.flags = builder.flags;
        this.source = builder.source;
        this.type = builder.type;
        this.owner = builder.owner;
        this.group = builder.group;
        this.meta = builder.meta;
        this.visible = builder.visible;
        this.tag = builder.tag;
    }

    /**
     * A plain field holder with no setters and no build method: callers assign its public fields,
     * then pass it to the ConfigSnapshot constructor.
     */
    public static final class Builder {
        public int status;
        public String label;
        public boolean enabled;
        public String location;
        public String notes;
        public int flags;
        public String source;
        public int type;
        public String owner;
        public String group;
        public String meta;
        public boolean visible;
        public String tag;
    }
}
