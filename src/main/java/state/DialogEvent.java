package state;

/**
 * What the blood-pressure record screen shows besides its pickers: 0 (PressureLevel.DEFAULT's value)
 * nothing, SHOW_NOTICE the systolic-not-above-diastolic notice, SHOW_PICKER the prompt about a record
 * at the same time, SHOW_CONFIRM the delete prompt.
 */
public enum DialogEvent {
    SHOW_NOTICE(1),
    SHOW_PICKER(2),
    SHOW_CONFIRM(3);

    public final int value;

    DialogEvent(int value) {
        this.value = value;
    }
}
