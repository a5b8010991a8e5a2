package types;

/** A language in the language list, marked when it is the chosen one. */
public final class SelectableItem {
    public final ItemText text;
    public boolean selected;

    public SelectableItem(ItemText text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
