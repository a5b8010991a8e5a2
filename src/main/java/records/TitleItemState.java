package records;

/** A row with a title and a text under it (TitleSubtitleBinding's item). */
public final class TitleItemState {
    public final String title;
    public final String text;

    public TitleItemState(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
