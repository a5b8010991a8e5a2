/*
 * Builds a plain card that shows one article title and its icon, chosen from three parallel sets
 * of resource arrays. The constructor loads all six arrays once. buildLabel and getIconResId both
 * use the inherited defaultIndex as the position and the ordinal of resolveTheme() to pick the
 * set, so the title and the icon come from the same set and index. Both bind methods fill the same
 * views with the same content.
 */
package app.widget;

import com.health.app.obvalin.R;
import common.AppContext;
import kotlin.NoWhenBranchMatchedException;
import alert.AlertCardType;

import android.content.res.TypedArray;
import android.widget.RemoteViews;

public final class ThemedIconWidget extends WidgetViewBuilder {
    /**
     * Icon and title arrays pair up by set: first with the primary resources, second with
     * secondary, third with tertiary. Each index must address matching entries in a pair.
     */
    public final TypedArray firstIcons;
    public final String[] firstLabels;
    public final TypedArray secondIcons;
    public final String[] secondLabels;
    public final TypedArray thirdIcons;
    public final String[] thirdLabels;

    public ThemedIconWidget() {
        TypedArray obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_tertiary);
        this.thirdIcons = obtainTypedArray;
        TypedArray obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_primary);
        this.firstIcons = obtainTypedArray2;
        TypedArray obtainTypedArray3 = AppContext.getContext().getResources().obtainTypedArray(R.array.article_icons_secondary);
        this.secondIcons = obtainTypedArray3;
        this.thirdLabels = AppContext.getContext().getResources().getStringArray(R.array.article_titles_tertiary);
        this.firstLabels = AppContext.getContext().getResources().getStringArray(R.array.article_titles_primary);
        this.secondLabels = AppContext.getContext().getResources().getStringArray(R.array.article_titles_secondary);
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(R.id.cancel_button, buildLabel());
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_general_button));
        rv.setImageViewResource(R.id.card_icon, getIconResId());
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    public final String buildLabel() {
        // Ordinal 0 selects the first set, 1 the second and 2 the third; any other ordinal throws
        // NoWhenBranchMatchedException. idx must lie within the chosen title array, or the array
        // access throws.
        int idx = this.defaultIndex;
        int ordinal = resolveTheme().ordinal();
        if (ordinal == 0) {
            return this.firstLabels[idx];
        }
        if (ordinal == 1) {
            return this.secondLabels[idx];
        }
        if (ordinal == 2) {
            return this.thirdLabels[idx];
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindSecondaryViews(RemoteViews rv) {
        rv.setTextViewText(R.id.cancel_button, buildLabel());
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_general_button));
        rv.setImageViewResource(R.id.card_icon, getIconResId());
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    /**
     * Uses the same index and set choice as buildLabel, so the icon matches the title shown beside
     * it.
     */
    public final int getIconResId() {
        int idx = this.defaultIndex;
        int ordinal = resolveTheme().ordinal();
        if (ordinal == 0) {
            // getResourceId returns the default 0 when the entry at idx holds no resource
            // reference.
            return this.firstIcons.getResourceId(idx, 0);
        }
        if (ordinal == 1) {
            return this.secondIcons.getResourceId(idx, 0);
        }
        if (ordinal == 2) {
            return this.thirdIcons.getResourceId(idx, 0);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // app.widget.WidgetViewBuilder
    public void prepareLayout() {
    }

    @Override // app.widget.WidgetViewBuilder
    public AlertCardType getKind() {
        return AlertCardType.FLAG;
    }

    @Override // app.widget.WidgetViewBuilder
    public int getLayoutId() {
        // This card binds no chart image, so the plain layout is enough.
        return R.layout.card_plain;
    }
}
