package model;

/** A blood-sugar condition in the choice list: its id and label, how many readings it has, and whether it is chosen. */
public final class ViewModelRef {
    public final int count;
    public final Long id;
    public final String label;
    public boolean selected;

    public ViewModelRef(int count, Long id, String label, boolean selected) {
        this.count = count;
        this.id = id;
        this.label = label;
        this.selected = selected;
    }
}
