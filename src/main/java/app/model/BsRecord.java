package app.model;

import java.io.Serializable;

/** A blood-sugar reading: value in its unit, time taken and the condition it belongs to. */
public final class BsRecord implements Serializable {
    public final long id;
    public float value;
    public int unit;
    public long time;
    public long memberId;

    public BsRecord(long id, float value, int unit, long time, long memberId) {
        this.id = id;
        this.value = value;
        this.unit = unit;
        this.time = time;
        this.memberId = memberId;
    }

    // Each set bit of mask replaces the matching argument (id, value, unit, time, memberId) with its default.
    public BsRecord(float value, int unit, long time, int mask) {
        this(0L, (mask & 2) != 0 ? 0.0F : value, (mask & 4) != 0 ? config.UnitSystem.DEFAULT.id : unit,
                (mask & 8) != 0 ? System.currentTimeMillis() : time, 0L);
    }

    // The condition this reading was taken under; only its id is known here.
    public final BodyMetrics getBodyMetrics() {
        return new BodyMetrics(this.memberId, 0.0F, 0.0F, 30);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BsRecord)) {
            return false;
        }
        BsRecord o = (BsRecord) obj;
        return id == o.id && Float.compare(value, o.value) == 0 && unit == o.unit && time == o.time && memberId == o.memberId;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(new long[]{id, Float.floatToIntBits(value), unit, time, memberId});
    }
}
