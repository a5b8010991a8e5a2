package model;

/** The outcome of a request that the event log reports to Firebase (EventLogger.logEvent). */
public final class ResultInfo {
    public final int code;
    public final String message;
    public final int detail;
    public final String raw;

    public ResultInfo(int code, String message, int detail, String raw) {
        this.code = code;
        this.message = message;
        this.detail = detail;
        this.raw = raw;
    }
}
