/*
 * Mutable, serializable profile that turns weight and height into a BMI: bmi() feeds
 * bmiCategory(), which picks a metrics.ImageInfo constant, and categoryIndex() maps that constant
 * to an index from 0 to 5. The shorter constructors fill in defaults through a bitmask and then
 * delegate to the full one.
 */
package app.model;

import strings.StringDecoder;

import java.io.Serializable;

public final class BodyProfile implements Serializable {
    public final long ownerId;
    public int kind;
    public long offset;
    public int height;
    public int weight;
    public long measuredAt;

    /**
     * Arguments are ownerId, kind, weight, height, measuredAt, offset.
     */
    public BodyProfile(long j, int i, int i2, int i3, long j2, long j3) {
        this.ownerId = j;
        this.kind = i;
        this.weight = i2;
        this.height = i3;
        this.measuredAt = j2;
        this.offset = j3;
    }

    /**
     * Returns the first constant, in declaration order, whose matches accepts the BMI, or DEFAULT
     * when none does.
     */
    public final metrics.ImageInfo bmiCategory() {
        float bmi = bmi();
        for (metrics.ImageInfo imageInfo : metrics.ImageInfo.values()) {
            if (imageInfo.matches(bmi)) {
                return imageInfo;
            }
        }
        return metrics.ImageInfo.DEFAULT;
    }

    // The first two categories share index 0, the rest follow in order.
    public final int categoryIndex() {
        switch (bmiCategory().ordinal()) {
            case 0:
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            default:
                // Reached only for an ordinal above 6.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.ownerId, "");
        dataclass.DataClassHelper.appendInt(sb, this.kind, "");
        dataclass.DataClassHelper.appendInt(sb, this.weight, "");
        dataclass.DataClassHelper.appendInt(sb, this.height, "");
        dataclass.DataClassHelper.appendLong(sb, this.measuredAt, "");
        return sb.append(this.offset).append(')').toString();
    }

    // Bits of the mask select the defaults for kind, weight, height and measuredAt.
    public BodyProfile(int i, int i2, long j, int i3) {
        // Example: mask 63 sets bits 2, 4, 8 and 16, giving kind ProfileKind.DEFAULT.value, weight
        // 80, height 175 and the current time. With a bit clear, i, i2 or j is used instead, and
        // kind becomes 0. ownerId and offset are always 0.
        this(0L, (i3 & 2) != 0 ? metrics.ProfileKind.DEFAULT.value : 0, (i3 & 4) != 0 ? 80 : i, (i3 & 8) != 0 ? 175 : i2, (i3 & 16) != 0 ? System.currentTimeMillis() : j, 0L);
    }

    public BodyProfile() {
        this(0, 0, 0L, 63);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // All six fields count, so a profile mutated while used as a hash key is no longer
            // found.
            return (obj instanceof BodyProfile) && this.ownerId == ((BodyProfile) obj).ownerId && this.kind == ((BodyProfile) obj).kind && this.weight == ((BodyProfile) obj).weight && this.height == ((BodyProfile) obj).height && this.measuredAt == ((BodyProfile) obj).measuredAt && this.offset == ((BodyProfile) obj).offset;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.ownerId;
        int i = ((((((int) (j ^ (j >>> 32))) * 31) + this.kind) * 31 + this.weight) * 31 + this.height) * 31;
        long j2 = this.measuredAt;
        long j3 = this.offset;
        return ((i + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)));
    }

    // Weight divided by the square of the height in metres.
    public final float bmi() {
        // Example: weight 80 and height 175 give 1.75 m; 1.75 squared is 3.0625, and 80 / 3.0625
        // is about 26.12 before rounding. A height of 0 gives Infinity, or NaN if weight is also
        // 0.
        float f = this.height / 100.0f;
        return util.ChartUtils.round(this.weight / ((float) Math.pow((double) f, 2.0d)));
    }
}
