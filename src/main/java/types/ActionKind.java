package types;

/** The kinds of measurement the app keeps; value is stored with the records and reminders of a kind. */
public enum ActionKind {
    BLOOD_PRESSURE(0),
    BLOOD_SUGAR(1),
    HEART_RATE(2),
    BMI(3);

    public final int value;

    ActionKind(int value) {
        this.value = value;
    }
}
