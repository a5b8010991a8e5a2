package state;

/** The blood-pressure levels, in the order their ids and colours are kept; a reading takes the highest level it matches. */
public enum PressureLevel {
    NORMAL(0, 2131099807),
    LOW(1, 2131099806),
    ELEVATED(2, 2131099802),
    HYPERTENSION_1(3, 2131099804),
    HYPERTENSION_2(4, 2131099805),
    CRISIS(5, 2131099803);

    public final int level;
    /** Colour resource of the level in charts. */
    public final int color;

    PressureLevel(int level, int color) {
        this.level = level;
        this.color = color;
    }

    public boolean matches(int systolic, int diastolic) {
        switch (this) {
            case LOW:
                return systolic < 90 || diastolic < 60;
            case ELEVATED:
                return systolic >= 120 && systolic < 130 && diastolic < 80;
            case HYPERTENSION_1:
                return (systolic >= 130 && systolic < 140) || (diastolic >= 80 && diastolic < 90);
            case HYPERTENSION_2:
                return systolic >= 140 || diastolic >= 90;
            case CRISIS:
                return systolic > 180 || diastolic > 120;
            default:
                return systolic < 120 && diastolic < 80;
        }
    }
}
