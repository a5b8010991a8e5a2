package app.widget;

import app.obvalin.chart.ChartDataStore;
import app.context.ContextResolver;
import common.AppContext;
import app.model.ListItem;
import app.res.ResourceHelper;
import app.text.TextSearch;
import alert.AlertCardType;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

public final class DataStatusWidget extends WidgetViewBuilder {
    public final ListItem info;

    public DataStatusWidget(ListItem pair) {
        this.info = pair;
        if (pair != null) {
            ChartDataStore.Companion.getInstance().put(pair.first, pair.second);
        }
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(2131363443, buildMessage());
        rv.setImageViewResource(2131362536, 2131231573);
        rv.setTextViewText(2131362245, AppContext.getString(2131951711));
        rv.setOnClickPendingIntent(2131362245, createLaunchIntent());
    }

    public final CharSequence buildMessage() {
        ListItem pair = this.info;
        if (pair != null) {
            String label = pair.firstText() + ":" + pair.secondText();
            String string = ContextResolver.contextOf(AppContext.INSTANCE).getString(2131951707, AppContext.getString(2131952017), label);
            SpannableString spannableString = new SpannableString(string);
            // Colour and bold the label inside the message
            int start = TextSearch.indexOf(string, label, 0, false, 6);
            if (start >= 0) {
                int length = label.length() + start;
                spannableString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(AppContext.getContext(), 2131099842)), start, length, 18);
                spannableString.setSpan(new StyleSpan(1), start, length, 18);
            }
            return spannableString;
        }
        return "";
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindSecondaryViews(RemoteViews rv) {
        rv.setTextViewText(2131363443, buildMessage());
        rv.setImageViewResource(2131362536, 2131231573);
        rv.setTextViewText(2131362245, AppContext.getString(2131951711));
        rv.setOnClickPendingIntent(2131362245, createLaunchIntent());
    }

    @Override // app.widget.WidgetViewBuilder
    public void prepareLayout() {
    }

    @Override // app.widget.WidgetViewBuilder
    public int getLayoutId() {
        return 2131558891;
    }

    @Override // app.widget.WidgetViewBuilder
    public AlertCardType getKind() {
        return AlertCardType.ITEM_CARD_SECONDARY;
    }
}
