package app.model;

import java.io.Serializable;

import ui.LegendType;
import ui.RestingLevel;

/** A heart-rate measurement: bpm value, its type, tag index, state, age and times. */
public final class DetailItem implements Serializable {
    public final long id;
    public int value;
    public int type;
    public int index;
    public int status;
    public int delay;
    public long timestamp;
    public long updatedAt;
    /** The top of the measurement arc's scale, in bpm. */
    public final int maxValue = 200;

    public DetailItem(long id, int value, int type, int index, int status, int delay, long timestamp, long updatedAt) {
        this.id = id;
        this.value = value;
        this.type = type;
        this.index = index;
        this.status = status;
        this.delay = delay;
        this.timestamp = timestamp;
        this.updatedAt = updatedAt;
    }

    // Only value and status are given; mask bits (id, type, index, delay, timestamp, updatedAt) take defaults.
    public DetailItem(int value, int status, int mask) {
        this(0L, (mask & 2) != 0 ? 0 : value, 0, 0, (mask & 16) != 0 ? 0 : status, -1,
                System.currentTimeMillis(), System.currentTimeMillis());
    }

    public final String getProgressText() {
        return String.valueOf(value);
    }

    /** The reading's heart-rate level, by the resting ranges (below 60, 60 to 100, above 100 bpm). */
    public final LegendType getLevel() {
        return LegendType.valueOf(RestingLevel.of(value).name());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailItem)) {
            return false;
        }
        DetailItem o = (DetailItem) obj;
        return id == o.id && value == o.value && type == o.type && index == o.index && status == o.status
                && delay == o.delay && timestamp == o.timestamp && updatedAt == o.updatedAt;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new long[]{id, value, type, index, status, delay, timestamp, updatedAt});
    }
}
