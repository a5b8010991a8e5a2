/*
 * Holds one stored analytics event in mutable fields. The full constructor takes every column, and
 * the short one builds a new event from only its time, name, category and priority.
 */
package records;

/** An analytics event waiting for upload: name, time, category, up to five parameters and paid-event data. */
public final class PageRecord {
    public String key;
    public String eventName;
    public String message;
    public long time;
    public String param1;
    public String param2;
    public String param3;
    public String param4;
    public String param5;
    public String currency;
    public Double amount;
    public String category;
    public String extras;
    public String priority;
    /**
     * Set to 0 by the short constructor, so a new event starts as not uploaded.
     */
    public int uploaded;
    /**
     * Neither constructor sets this, so it stays 0 until assigned.
     */
    public long rowId;

    public PageRecord(String key, String eventName, String message, long time, String param1, String param2,
            String param3, String param4, String param5, String currency, Double amount, String category,
            String extras, String priority, int uploaded) {
        this.key = key;
        this.eventName = eventName;
        this.message = message;
        this.time = time;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.currency = currency;
        this.amount = amount;
        this.category = category;
        this.extras = extras;
        this.priority = priority;
        this.uploaded = uploaded;
    }

    /**
     * Fills key, message, the five parameters, currency and extras with empty strings, so only
     * amount is left null.
     */
    public PageRecord(long time, String eventName, String category, String priority) {
        this("", eventName, "", time, "", "", "", "", "", "", null, category, "", priority, 0);
    }
}
