package app.model;

import java.io.Serializable;

/** A reminder for one kind of measurement: time of day, switches and the kind. */
public final class ListItem implements Serializable {
    public final long id;
    public int hour;
    public int minute;
    public boolean enabled;
    public boolean vibrate;
    public boolean sound;
    public int kind;

    public ListItem(long id, int hour, int minute, boolean enabled, boolean vibrate, boolean sound, int kind) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.enabled = enabled;
        this.vibrate = vibrate;
        this.sound = sound;
        this.kind = kind;
    }

    // Each set bit of mask replaces the matching argument (id, hour, minute, enabled, vibrate, sound, kind) with its default.
    public ListItem(int hour, int minute, boolean sound, int kind, int mask) {
        this(0L, (mask & 2) != 0 ? 0 : hour, (mask & 4) != 0 ? 0 : minute, false, true,
                (mask & 32) != 0 || sound, (mask & 64) != 0 ? 0 : kind);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem o = (ListItem) obj;
        return id == o.id && hour == o.hour && minute == o.minute && enabled == o.enabled && vibrate == o.vibrate
                && sound == o.sound && kind == o.kind;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{id, hour, minute, enabled, vibrate, sound, kind});
    }
}
