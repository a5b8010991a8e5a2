package app.health.type;

/** A measurement type in a type picker: its name, its number, how many records it has, and whether it is chosen. */
public final class TextPresenter {
    public final String text;
    public final int id;
    public final Integer count;
    public boolean selected;

    public TextPresenter(String text, int id, Integer count, boolean selected) {
        this.text = text;
        this.id = id;
        this.count = count;
        this.selected = selected;
    }
}
