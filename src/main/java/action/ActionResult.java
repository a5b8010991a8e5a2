package action;

/** The answer to a permission launch: what was asked and whether it is granted now. */
public final class ActionResult {
    public final ActionType type;
    public final boolean success;

    public ActionResult(ActionType type, boolean success) {
        this.type = type;
        this.success = success;
    }
}
