package model;

import java.io.Serializable;

/** A blood-sugar condition to filter by: its id, its name, how many readings it has and whether it is chosen. */
public final class ViewModelRef implements Serializable {
    public final long id;
    public final String label;
    public final int count;
    public boolean selected;

    public ViewModelRef(int count, long id, String label, boolean selected) {
        this.count = count;
        this.id = id;
        this.label = label;
        this.selected = selected;
    }
}
