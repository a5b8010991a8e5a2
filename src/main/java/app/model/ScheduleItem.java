/*
 * Value object for a weekly schedule entry with a title, a note, start and end hours and a day of
 * week. Equality, hashing and text form all cover the five fields.
 */
package app.model;

import strings.StringDecoder;

public final class ScheduleItem {
    public final String title;
    public final String note;
    public final int startHour;
    public final int endHour;
    public final int dayOfWeek;

    /**
     * The parameters come in a different order from the fields: the three ints first, then title
     * and note.
     */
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
        // Title and note are compared with the null-tolerant Intrinsics.areEqual, while the int
        // fields are compared directly.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, scheduleItem.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.note, scheduleItem.note) && this.startHour == scheduleItem.startHour && this.endHour == scheduleItem.endHour && this.dayOfWeek == scheduleItem.dayOfWeek;
    }

    public final int hashCode() {
        // Seeds DataClassHelper.hashWith with title's hash times 31 and the note, then adds
        // startHour, endHour and dayOfWeek with a factor of 31 between each.
        return this.dayOfWeek + ((((dataclass.DataClassHelper.hashWith(this.note, this.title.hashCode() * 31, 31) + this.startHour) * 31) + this.endHour) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendString(sb, this.title, "");
        dataclass.DataClassHelper.appendString(sb, this.note, "");
        dataclass.DataClassHelper.appendInt(sb, this.startHour, "");
        dataclass.DataClassHelper.appendInt(sb, this.endHour, "");
        // Writes the fields as title, note, startHour, endHour and dayOfWeek and closes with a
        // parenthesis.
        return dataclass.DataClassHelper.endWithInt(sb, this.dayOfWeek, ')');
    }
}
