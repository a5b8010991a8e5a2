package app.widget;

import app.obvalin.chart.ChartDataStore;
import common.AppContext;
import app.model.ListItem;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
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
            ChartDataStore.Companion.getInstance().put(pair.hour, pair.minute);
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
            String label = String.format("%02d", pair.hour) + ":" + String.format("%02d", pair.minute);
            String string = AppContext.getContext().getString(2131951707, AppContext.getString(2131952017), label);
            SpannableString spannableString = new SpannableString(string);
            // Colour and bold the label inside the message
            int start = StringsKt.indexOf(string, label, 0, false);
            if (start >= 0) {
                int length = label.length() + start;
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), 2131099842)), start, length, 18);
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
