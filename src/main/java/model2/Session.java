package model2;

/** The ad request settings row: time of the last request, the two modes and the request limits. */
public final class Session {
    public final long id;
    public long lastRequestTime;
    public final WeekdayMask darkMask;
    public final WeekdayMask lightMask;
    public final Version limits;

    public Session(long id, WeekdayMask darkMask, WeekdayMask lightMask, Version limits) {
        this.id = id;
        this.darkMask = darkMask;
        this.lightMask = lightMask;
        this.limits = limits;
    }
}
