package types;

/**
 * The kinds of measurement the app keeps. value is the kind's number in records, reminders and the
 * extras that open a kind's screens (blood pressure, heart rate, blood sugar, BMI, as the cards go);
 * the declaration order is that of the home legends.
 */
public enum ActionKind {
    BLOOD_PRESSURE(0),
    BLOOD_SUGAR(2),
    HEART_RATE(1),
    BMI(3);

    public final int value;

    ActionKind(int value) {
        this.value = value;
    }
}
