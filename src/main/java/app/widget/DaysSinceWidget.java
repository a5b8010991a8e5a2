/*
 * Builds a card that reports the number of whole days between now and a stored timestamp, next to
 * the blood-pressure name, with that number coloured and bold. The shared AlertCardManager's
 * cached bitmap decides the layout in getLayoutId. bindPrimaryViews places the same bitmap in the
 * chart image when it exists, and shows or hides a note based on an inherited flag.
 * bindSecondaryViews fills only the message, button and icon.
 */
package app.widget;

import com.health.app.obvalin.R;
import common.AppContext;
import core.CachedValue;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;
import strings.StringDecoder;
import kotlin.text.StringsKt;
import alert.AlertCardManager;
import alert.AlertCardType;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import java.util.concurrent.TimeUnit;

public final class DaysSinceWidget extends WidgetViewBuilder {
    /**
     * One-element array of property references; buildDaysText reads its first entry.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(DaysSinceWidget.class, StringDecoder.decode(""), StringDecoder.decode(""), 0)};

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(R.id.cancel_button, buildDaysText());
        rv.setImageViewResource(R.id.card_icon, R.drawable.card_icon_days);
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_button_measure));
        Bitmap bitmap = AlertCardManager.Companion.getInstance().cachedBitmap;
        // Set only when a bitmap is cached. That matches getLayoutId, which chooses the chart
        // layout containing card_chart_image under the same condition.
        if (bitmap != null) {
            rv.setImageViewBitmap(R.id.card_chart_image, bitmap);
        }
        // When the flag is true, the note is removed from the layout with View.GONE (8). When it
        // is false, the note is shown (View.VISIBLE, 0) with the chart note for blood pressure.
        if (WidgetViewBuilder.readBooleanFlag(StringDecoder.decode(""))) {
            rv.setViewVisibility(R.id.card_note, 8);
        } else {
            rv.setViewVisibility(R.id.card_note, 0);
            rv.setTextViewText(R.id.card_note, AppContext.getContext().getResources().getString(R.string.card_chart_note, AppContext.getString(R.string.card_name_blood_pressure)));
        }
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    public final SpannableString buildDaysText() {
        CachedValue storedTime = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Long.MIN_VALUE);
        long now = System.currentTimeMillis();
        KProperty<Object> property = delegatedProperties[0];
        // Math.abs makes the gap non-negative before TimeUnit truncates it to whole days. A gap of
        // 47 hours (169,200,000 ms) therefore reads "1".
        String days = String.valueOf(TimeUnit.MILLISECONDS.toDays(Math.abs(now - ((Number) storedTime.get()).longValue())));
        String string = AppContext.getContext().getResources().getString(R.string.card_days_message, AppContext.getString(R.string.card_name_blood_pressure), days);
        SpannableString spannableString = new SpannableString(string);
        // Colour and bold the day count inside the message
        int start = StringsKt.indexOf(string, days, 0, false);
        // When indexOf returns -1 the count is missing from the text and no span is set. Otherwise
        // only the first occurrence is styled, using flag 18 (SPAN_EXCLUSIVE_INCLUSIVE) and style
        // 1 (bold).
        if (start >= 0) {
            int length = days.length() + start;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.card_highlight)), start, length, 18);
            spannableString.setSpan(new StyleSpan(1), start, length, 18);
        }
        return spannableString;
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindSecondaryViews(RemoteViews rv) {
        // The secondary form leaves out the chart image and note.
        rv.setTextViewText(R.id.cancel_button, buildDaysText());
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_button_measure));
        rv.setImageViewResource(R.id.card_icon, R.drawable.card_icon_days);
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    @Override // app.widget.WidgetViewBuilder
    public void prepareLayout() {
    }

    @Override // app.widget.WidgetViewBuilder
    public int getLayoutId() {
        // Uses the same bitmap test as bindPrimaryViews, so the chosen layout and the image
        // binding agree.
        return AlertCardManager.Companion.getInstance().cachedBitmap != null ? R.layout.card_chart : R.layout.card_plain;
    }

    @Override // app.widget.WidgetViewBuilder
    public AlertCardType getKind() {
        return AlertCardType.COOLDOWN;
    }
}
