/*
 * Base binding that keeps final references to a confirm button and a date-time picker supplied by
 * a concrete subclass; it passes 0 to the base, so it reserves no observable-field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.loper7.date_time_picker.DateTimePicker;

public abstract class DatePickerBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final DateTimePicker dateTimePicker;

    public DatePickerBaseBinding(Object component, View root, AppCompatButton button, DateTimePicker picker) {
        super(component, root, 0);
        this.confirmButton = button;
        this.dateTimePicker = picker;
    }
}
