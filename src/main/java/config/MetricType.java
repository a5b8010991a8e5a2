package config;

/** When a blood-sugar value was measured; its label is read from resources. */
public enum MetricType {
    DEFAULT(0),
    FASTING(1),
    BEFORE_MEAL(2),
    AFTER_MEAL_1H(3),
    AFTER_MEAL_2H(4),
    BEFORE_SLEEP(5),
    BEFORE_EXERCISE(6),
    AFTER_EXERCISE(7),
    OTHER(8);

    public final int id;

    MetricType(int id) {
        this.id = id;
    }
}
