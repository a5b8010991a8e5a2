package items;

/** A page of the guide: its picture, its title and the line under it. */
public final class DetailItemModel {
    public final String title;
    public final String subtitle;
    public final int iconRes;

    public DetailItemModel(String title, String subtitle, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
    }
}
