package records;

import java.io.Serializable;

/** The card a details page shows: its analytics source (type), its place in its set (sortKey) and its texts. */
public final class MeasureRecord implements Serializable {
    public final String type;
    public final Integer sortKey;
    public final String title;
    public final String text;

    public MeasureRecord(String type, Integer sortKey, String title, String text) {
        this.type = type;
        this.sortKey = sortKey;
        this.title = title;
        this.text = text;
    }
}
