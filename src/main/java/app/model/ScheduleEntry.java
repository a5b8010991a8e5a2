package app.model;

import core.AppContext;
import core.ChartUtils;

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
            ChartUtils chartUtils = ChartUtils.INSTANCE;
            long j = this.timestamp;
            String str2 = codec.StringDecoder.decode("");
            chartUtils.getClass();
            List parts = splitting.Splitter.split(ChartUtils.formatDate(j, str2), new String[]{codec.StringDecoder.decode("")}, 0, 6);
            if (parts.size() >= 3) {
                AppContext.AppContextHolder.getClass();
                String[] stringArray = AppContext.getContext().getResources().getStringArray(2130903042);
                String string = AppContext.getContext().getString(2131952202);
                str = stringArray[Integer.parseInt((String) parts.get(0)) - 1] + " " + ((String) parts.get(1)) + "," + ((String) parts.get(2)) + codec.StringDecoder.decode("") + this.pulse + " " + string;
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
        sb.append(codec.StringDecoder.decode(""));
        builders.TextFormatting.appendLong(sb, this.id, "");
        builders.TextFormatting.appendLong(sb, this.timestamp, "");
        format.Formatting.appendInt(sb, this.systolic, "");
        format.Formatting.appendInt(sb, this.diastolic, "");
        format.Formatting.appendInt(sb, this.pulse, "");
        format.Formatting.appendInt(sb, this.mode, "");
        return builders.TextFormatting.appendLastString(sb, this.note, ')');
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
        return checks.Preconditions.areEqual(this.note, scheduleEntry.note);
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        int i = ((int) (j ^ (j >>> 32))) * 31;
        long j2 = this.timestamp;
        return this.note.hashCode() + ((((((i + ((int) (j2 ^ (j2 >>> 32)))) * 31 + this.systolic) * 31 + this.diastolic) * 31 + this.pulse) * 31 + this.mode) * 31);
    }
}
