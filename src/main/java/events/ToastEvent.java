package events;

/** Posted when blood-sugar records change; position is the measuring time the change concerns. */
public final class ToastEvent {
    public final int position;

    public ToastEvent(int position) {
        this.position = position;
    }
}
