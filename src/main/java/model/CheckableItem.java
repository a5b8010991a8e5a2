package model;

/** A row of a one-choice option list: its index, its title and whether it is checked. */
public final class CheckableItem {
    public final int index;
    public final String title;
    public boolean checked;

    public CheckableItem(int index, String title, boolean checked) {
        this.index = index;
        this.title = title;
        this.checked = checked;
    }
}
