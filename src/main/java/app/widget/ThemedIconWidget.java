package app.widget;

import common.AppContext;
import kotlin.NoWhenBranchMatchedException;
import alert.AlertCardType;

import android.content.res.TypedArray;
import android.widget.RemoteViews;

public final class ThemedIconWidget extends WidgetViewBuilder {
    public final TypedArray firstIcons;
    public final String[] firstLabels;
    public final TypedArray secondIcons;
    public final String[] secondLabels;
    public final TypedArray thirdIcons;
    public final String[] thirdLabels;

    public ThemedIconWidget() {
        TypedArray obtainTypedArray = AppContext.getContext().getResources().obtainTypedArray(2130903129);
        this.thirdIcons = obtainTypedArray;
        TypedArray obtainTypedArray2 = AppContext.getContext().getResources().obtainTypedArray(2130903072);
        this.firstIcons = obtainTypedArray2;
        TypedArray obtainTypedArray3 = AppContext.getContext().getResources().obtainTypedArray(2130903100);
        this.secondIcons = obtainTypedArray3;
        this.thirdLabels = AppContext.getContext().getResources().getStringArray(2130903131);
        this.firstLabels = AppContext.getContext().getResources().getStringArray(2130903074);
        this.secondLabels = AppContext.getContext().getResources().getStringArray(2130903102);
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(2131363443, buildLabel());
        rv.setTextViewText(2131362245, AppContext.getString(2131951978));
        rv.setImageViewResource(2131362536, getIconResId());
        rv.setOnClickPendingIntent(2131362245, createLaunchIntent());
    }

    public final String buildLabel() {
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
        rv.setTextViewText(2131363443, buildLabel());
        rv.setTextViewText(2131362245, AppContext.getString(2131951978));
        rv.setImageViewResource(2131362536, getIconResId());
        rv.setOnClickPendingIntent(2131362245, createLaunchIntent());
    }

    public final int getIconResId() {
        int idx = this.defaultIndex;
        int ordinal = resolveTheme().ordinal();
        if (ordinal == 0) {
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
        return 2131558891;
    }
}
