package messages;

/** Posted on the event bus when the history screens are to be closed. */
public final class ClearHistoryMessage {
}
