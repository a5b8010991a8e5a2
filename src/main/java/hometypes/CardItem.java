package hometypes;

import types.ThemeMode;

/** One card of a card set: its texts and art, the analytics source it reports and whether it is marked. */
public final class CardItem {
    public final int id;
    public final String title;
    public final int iconRes;
    public final int backgroundRes;
    public final int circleRes;
    public final String subtitle;
    public final String source;
    public final ThemeMode mode;
    public final boolean selected;

    public CardItem(int id, String title, int iconRes, int backgroundRes, int circleRes, String subtitle, String source,
            ThemeMode mode, boolean selected) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.circleRes = circleRes;
        this.subtitle = subtitle;
        this.source = source;
        this.mode = mode;
        this.selected = selected;
    }
}
