package events;

/** Posted when records have changed; position is the list position the screens show next. */
public final class ToastEvent {
    public final int position;

    public ToastEvent(int position) {
        this.position = position;
    }
}
