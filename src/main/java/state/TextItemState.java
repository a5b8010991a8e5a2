package state;

/** A row of a one-choice text list: its value, its text and whether it is the chosen one. */
public final class TextItemState {
    public final int value;
    public final String text;
    public boolean selected;

    public TextItemState(int value, String text, boolean selected) {
        this.value = value;
        this.text = text;
        this.selected = selected;
    }
}
