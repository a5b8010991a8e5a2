// Stand-in for the loper7 date-time picker's number wheel (com.loper7.date_time_picker.number_picker): its label formatter type.
package com.loper7.date_time_picker.number_picker;

public class NumberPicker {
    public interface Formatter {
        String format(int value);
    }
}
