package records;

/** The stored mark of one event name. */
public final class NoteRecord {
    public final long id;
    public final String text;

    public NoteRecord(long id, String text) {
        this.id = id;
        this.text = text;
    }
}
