package alert;

/** The outcome of the alert-rule checks: whether to post a card, and which. */
public final class AlertResult {
    public final boolean shouldAlert;
    public final String message;
    public final AlertCardType alertType;

    public AlertResult(boolean shouldAlert, String message, AlertCardType alertType) {
        this.shouldAlert = shouldAlert;
        this.message = message;
        this.alertType = alertType;
    }

    /** No card: the message says why. */
    public AlertResult(String message) {
        this(false, message, null);
    }
}
