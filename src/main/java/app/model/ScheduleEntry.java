/*
 * Serializable record of a timestamp, three integer readings, a mode id and a note, with equality
 * and hashing over every field. describe turns the timestamp and pulse into a localized display
 * line. The int constructor and the no-argument constructor both produce a preset entry stamped
 * with the current clock time.
 */
package app.model;

import com.health.app.obvalin.R;
import strings.StringDecoder;

import common.AppContext;
import util.ChartUtils;

import java.io.Serializable;
import java.util.List;

public final class ScheduleEntry implements Serializable {
    public final long id;
    public long timestamp;
    public int systolic;
    public int diastolic;
    public int pulse;
    public int mode;
    public String note;

    // Builds a display line from the formatted timestamp parts and the pulse value.
    public final String describe() {
        String str = "";
        try {
            long j = this.timestamp;
            String str2 = strings.StringDecoder.decode("");
            // The timestamp is formatted by ChartUtils.formatDate and split on a separator. At
            // least three parts are required; with fewer, the method returns the empty string it
            // started with.
            List parts = kotlin.text.StringsKt.split(ChartUtils.formatDate(j, str2), new String[]{strings.StringDecoder.decode("")}, false, 0);
            if (parts.size() >= 3) {
                AppContext.AppContextHolder.getClass();
                String[] stringArray = AppContext.getContext().getResources().getStringArray(R.array.month_names);
                String string = AppContext.getContext().getString(R.string.unit_bpm);
                // The first part is parsed as a 1-based month number, so a part "3" selects
                // month_names[2]. A non-numeric part, or a number outside the array's range,
                // throws and is caught below. The second and third parts are joined by a comma,
                // and the pulse and the unit_bpm string follow.
                str = stringArray[Integer.parseInt((String) parts.get(0)) - 1] + " " + ((String) parts.get(1)) + "," + ((String) parts.get(2)) + strings.StringDecoder.decode("") + this.pulse + " " + string;
            }
            return str;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.id, "");
        dataclass.DataClassHelper.appendLong(sb, this.timestamp, "");
        dataclass.DataClassHelper.appendInt(sb, this.systolic, "");
        dataclass.DataClassHelper.appendInt(sb, this.diastolic, "");
        dataclass.DataClassHelper.appendInt(sb, this.pulse, "");
        dataclass.DataClassHelper.appendInt(sb, this.mode, "");
        return dataclass.DataClassHelper.endWithString(sb, this.note, ')');
    }

    public ScheduleEntry(long j, long j2, int i, int i2, int i3, int i4, String str) {
        this.id = j;
        this.timestamp = j2;
        this.systolic = i;
        this.diastolic = i2;
        this.pulse = i3;
        this.mode = i4;
        this.note = str;
    }

    public ScheduleEntry(int i) {
        // The int argument is ignored. Every entry built this way gets id 0, the current clock
        // time, readings 119, 79 and 69, the default measure mode id and an empty note.
        this(0L, System.currentTimeMillis(), 119, 79, 69, options.MeasureMode.DEFAULT.id, "");
    }

    public ScheduleEntry() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleEntry)) {
            return false;
        }
        ScheduleEntry scheduleEntry = (ScheduleEntry) obj;
        if (this.id != scheduleEntry.id) {
            return false;
        }
        if (this.timestamp != scheduleEntry.timestamp) {
            return false;
        }
        if (this.systolic != scheduleEntry.systolic) {
            return false;
        }
        if (this.diastolic != scheduleEntry.diastolic) {
            return false;
        }
        if (this.pulse != scheduleEntry.pulse) {
            return false;
        }
        if (this.mode != scheduleEntry.mode) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.note, scheduleEntry.note);
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        int i = ((int) (j ^ (j >>> 32))) * 31;
        long j2 = this.timestamp;
        // note.hashCode() is called directly, so a null note makes hashCode throw, while equals
        // handles a null note through Intrinsics.areEqual. The two longs are folded by XORing
        // their high and low halves before the multiply-by-31 chain.
        return this.note.hashCode() + ((((((i + ((int) (j2 ^ (j2 >>> 32)))) * 31 + this.systolic) * 31 + this.diastolic) * 31 + this.pulse) * 31 + this.mode) * 31);
    }
}
