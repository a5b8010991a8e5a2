/*
 * Immutable triple of a sample time, level and duration, with equality, hashing and text output
 * over all three fields.
 */
package app.model;

import strings.StringDecoder;

public final class TimedSample {
    public final long sampleDuration;
    public final long sampleTime;
    public final int sampleLevel;

    /**
     * Arguments are time, level, duration.
     */
    public TimedSample(long j, int i, long j2) {
        this.sampleTime = j;
        this.sampleLevel = i;
        this.sampleDuration = j2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.sampleTime, "");
        dataclass.DataClassHelper.appendInt(sb, this.sampleLevel, "");
        return sb.append(this.sampleDuration).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TimedSample) && this.sampleTime == ((TimedSample) obj).sampleTime && this.sampleLevel == ((TimedSample) obj).sampleLevel && this.sampleDuration == ((TimedSample) obj).sampleDuration;
        }
        return true;
    }

    public final int hashCode() {
        // Each long is folded into an int by XORing its high and low 32 bits, as Long.hashCode
        // does, and combined with multiplier 31. Example: time 1, level 2, duration 3 gives (1 *
        // 31 + 2) * 31 + 3 = 1026.
        long j = this.sampleTime;
        int i = ((((int) (j ^ (j >>> 32))) * 31) + this.sampleLevel) * 31;
        long j2 = this.sampleDuration;
        return i + ((int) (j2 ^ (j2 >>> 32)));
    }
}
