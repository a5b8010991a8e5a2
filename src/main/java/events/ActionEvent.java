package events;

import types.ActionKind;

/** Posted when a record of a kind is saved; enabled asks the kind's screen to offer its reminder. */
public final class ActionEvent {
    public final ActionKind kind;
    public final boolean enabled;

    public ActionEvent(ActionKind kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
