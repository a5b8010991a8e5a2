package types;

import com.health.app.obvalin.R;

/**
 * The kinds of measurement the app keeps. value is the kind's number in records, reminders and the
 * extras that open a kind's screens (blood pressure, heart rate, blood sugar, BMI, as the cards go);
 * the declaration order is that of the home legends.
 */
public enum ActionKind {
    BLOOD_PRESSURE(0, R.string.kind_blood_pressure),
    BLOOD_SUGAR(2, R.string.kind_blood_sugar),
    HEART_RATE(1, R.string.kind_heart_rate),
    BMI(3, R.string.kind_bmi);

    public final int value;
    /** The kind's name (a string resource). */
    public final int id;

    ActionKind(int value, int id) {
        this.value = value;
        this.id = id;
    }
}
