package hometypes;

/** A legend row: an icon and its label. */
public final class ImageItem {
    public final int id;
    public final int iconRes;
    public final String label;

    public ImageItem(int id, int iconRes, String label) {
        this.id = id;
        this.iconRes = iconRes;
        this.label = label;
    }
}
