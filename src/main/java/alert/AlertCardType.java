package alert;

/**
 * The 17 notification cards, in the order AlertCardManager switches on: the general card; the text
 * cards, the chart cards and the second chart cards, each of blood pressure, heart rate, blood sugar
 * and BMI; the four reminder cards. The constants keep the names of the alert-rule checks that
 * decide each card (ScheduleGate); the files that name them otherwise (CARD_1..17, widget kinds)
 * point here. Its code goes into the card history and the card's delete intent.
 */
public enum AlertCardType {
    FLAG,
    SCHEDULE, TASK_LIMIT, SESSION_LIMIT, DEVICE,
    STATUS, QUOTA, PENDING, WINDOW_LIMIT,
    COOLDOWN, BUDGET, DAILY_LIMIT, RETRY,
    ITEM_CARD_PRIMARY, ITEM_CARD_SECONDARY, ITEM_CARD_TERTIARY, ITEM_CARD_QUATERNARY;

    public final int code = ordinal() + 1;
    public final int value = code;
}
