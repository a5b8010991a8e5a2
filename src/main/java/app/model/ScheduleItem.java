package app.model;

public final class ScheduleItem {
    public final String title;
    public final String note;
    public final int startHour;
    public final int endHour;
    public final int dayOfWeek;

    public ScheduleItem(int startHour, int endHour, int dayOfWeek, String title, String note) {
        this.title = title;
        this.note = note;
        this.startHour = startHour;
        this.endHour = endHour;
        this.dayOfWeek = dayOfWeek;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleItem)) {
            return false;
        }
        ScheduleItem scheduleItem = (ScheduleItem) obj;
        return checks.Preconditions.areEqual(this.title, scheduleItem.title) && checks.Preconditions.areEqual(this.note, scheduleItem.note) && this.startHour == scheduleItem.startHour && this.endHour == scheduleItem.endHour && this.dayOfWeek == scheduleItem.dayOfWeek;
    }

    public final int hashCode() {
        return this.dayOfWeek + ((((common.TextHelper.hashString(this.note, this.title.hashCode() * 31, 31) + this.startHour) * 31) + this.endHour) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        textutil.StringAppender.appendString(sb, this.title, "");
        textutil.StringAppender.appendString(sb, this.note, "");
        common.TextHelper.appendInt(sb, this.startHour, "");
        common.TextHelper.appendInt(sb, this.endHour, "");
        return output.ValueAppender.closeWithInt(sb, this.dayOfWeek, ')');
    }
}
