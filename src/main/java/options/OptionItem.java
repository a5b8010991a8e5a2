package options;

import types.ThemeMode;

/** A card set in the set chooser: its title and whether it is the chosen one. */
public final class OptionItem {
    public final ThemeMode type;
    public final String title;
    public boolean selected;

    public OptionItem(ThemeMode type, String title, boolean selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }
}
