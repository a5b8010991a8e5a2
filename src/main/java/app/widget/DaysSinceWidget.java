package app.widget;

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
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new MutablePropertyReference1Impl(DaysSinceWidget.class, StringDecoder.decode(""), StringDecoder.decode(""), 0)};

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(2131363443, buildDaysText());
        rv.setImageViewResource(2131362536, 2131231591);
        rv.setTextViewText(2131362245, AppContext.getString(2131951711));
        Bitmap bitmap = AlertCardManager.Companion.getInstance().cachedBitmap;
        if (bitmap != null) {
            rv.setImageViewBitmap(2131362526, bitmap);
        }
        if (WidgetViewBuilder.readBooleanFlag(StringDecoder.decode(""))) {
            rv.setViewVisibility(2131363558, 8);
        } else {
            rv.setViewVisibility(2131363558, 0);
            rv.setTextViewText(2131363558, AppContext.getContext().getResources().getString(2131952469, AppContext.getString(2131952281)));
        }
        rv.setOnClickPendingIntent(2131362245, createLaunchIntent());
    }

    public final SpannableString buildDaysText() {
        CachedValue storedTime = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Long.MIN_VALUE);
        long now = System.currentTimeMillis();
        KProperty<Object> property = delegatedProperties[0];
        String days = String.valueOf(TimeUnit.MILLISECONDS.toDays(Math.abs(now - ((Number) storedTime.get()).longValue())));
        String string = AppContext.getContext().getResources().getString(2131951709, AppContext.getString(2131952281), days);
        SpannableString spannableString = new SpannableString(string);
        // Colour and bold the day count inside the message
        int start = StringsKt.indexOf(string, days, 0, false);
        if (start >= 0) {
            int length = days.length() + start;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), 2131099842)), start, length, 18);
            spannableString.setSpan(new StyleSpan(1), start, length, 18);
        }
        return spannableString;
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindSecondaryViews(RemoteViews rv) {
        rv.setTextViewText(2131363443, buildDaysText());
        rv.setTextViewText(2131362245, AppContext.getString(2131951711));
        rv.setImageViewResource(2131362536, 2131231591);
        rv.setOnClickPendingIntent(2131362245, createLaunchIntent());
    }

    @Override // app.widget.WidgetViewBuilder
    public void prepareLayout() {
    }

    @Override // app.widget.WidgetViewBuilder
    public int getLayoutId() {
        return AlertCardManager.Companion.getInstance().cachedBitmap != null ? 2131558890 : 2131558891;
    }

    @Override // app.widget.WidgetViewBuilder
    public AlertCardType getKind() {
        return AlertCardType.COOLDOWN;
    }
}
