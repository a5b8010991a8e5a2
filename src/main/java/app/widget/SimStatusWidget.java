/*
 * Builds a reminder card that shows a time of day next to the blood-sugar name string, with the
 * time coloured and bold. The constructor stores the given ListItem. When the item is non-null it
 * also hands its hour and minute to the shared ChartDataStore instance, so constructing the widget
 * has that side effect. The primary and secondary bindings fill the same four views identically,
 * and the layout is always plain.
 */
package app.widget;

import com.health.app.obvalin.R;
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

public final class SimStatusWidget extends WidgetViewBuilder {
    public final ListItem info;

    public SimStatusWidget(ListItem pair) {
        this.info = pair;
        // A null item is accepted: nothing is stored, and buildMessage returns empty text.
        if (pair != null) {
            ChartDataStore.Companion.getInstance().put(pair.hour, pair.minute);
        }
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(R.id.cancel_button, buildMessage());
        rv.setImageViewResource(R.id.card_icon, R.drawable.card_icon_reminder);
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_button_measure));
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    public final CharSequence buildMessage() {
        ListItem pair = this.info;
        if (pair != null) {
            // Both fields are zero-padded to two digits, so hour 9 and minute 30 give "09:30".
            String label = String.format("%02d", pair.hour) + ":" + String.format("%02d", pair.minute);
            String string = AppContext.getContext().getString(R.string.card_reminder_message, AppContext.getString(R.string.card_name_blood_sugar), label);
            SpannableString spannableString = new SpannableString(string);
            // Colour and bold the label inside the message
            int start = StringsKt.indexOf(string, label, 0, false);
            // If the message does not contain the label, start is -1 and no span is added. Only
            // the first occurrence is styled, with flag 18 (SPAN_EXCLUSIVE_INCLUSIVE) and style 1
            // (bold).
            if (start >= 0) {
                int length = label.length() + start;
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.card_highlight)), start, length, 18);
                spannableString.setSpan(new StyleSpan(1), start, length, 18);
            }
            return spannableString;
        }
        // Without an item there is no time to show, so the message view is set to an empty string.
        return "";
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindSecondaryViews(RemoteViews rv) {
        // Identical to the primary binding.
        rv.setTextViewText(R.id.cancel_button, buildMessage());
        rv.setImageViewResource(R.id.card_icon, R.drawable.card_icon_reminder);
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_button_measure));
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    @Override // app.widget.WidgetViewBuilder
    public void prepareLayout() {
    }

    @Override // app.widget.WidgetViewBuilder
    public int getLayoutId() {
        return R.layout.card_plain;
    }

    @Override // app.widget.WidgetViewBuilder
    public AlertCardType getKind() {
        return AlertCardType.ITEM_CARD_TERTIARY;
    }
}
