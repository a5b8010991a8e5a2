package app.widget;

import common.AppContext;
import app.model.Snapshot;
import app.model.AnnotatedText;
import androidx.core.content.ContextCompat;
import strings.StringDecoder;
import sync.UserDataSyncManager;
import kotlin.text.StringsKt;
import alert.AlertCardManager;
import alert.AlertCardType;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

public final class PlanWidget extends WidgetViewBuilder {
    public final String planId;

    public PlanWidget() {
        Integer num;
        Snapshot snapshot = UserDataSyncManager.Companion.getInstance().snapshots.dao.daoAt(0);
        AnnotatedText length = null;
        if (snapshot != null) {
            length = snapshot.icon;
        }
        if (length == null) {
            num = null;
        } else {
            num = Integer.valueOf(length.length);
        }
        this.planId = String.valueOf(num);
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(2131363443, buildMessage());
        rv.setImageViewResource(2131362536, 2131231574);
        rv.setTextViewText(2131362245, AppContext.getString(2131951711));
        Bitmap bitmap = AlertCardManager.Companion.getInstance().cachedBitmap;
        if (bitmap != null) {
            rv.setImageViewBitmap(2131362526, bitmap);
        }
        if (WidgetViewBuilder.readBooleanFlag(StringDecoder.decode(""))) {
            rv.setViewVisibility(2131363558, 8);
        } else {
            rv.setViewVisibility(2131363558, 0);
            rv.setTextViewText(2131363558, AppContext.getContext().getResources().getString(2131952469, AppContext.getString(2131952017)));
        }
        rv.setOnClickPendingIntent(2131362245, createLaunchIntent());
    }

    public final SpannableString buildMessage() {
        String value = this.planId;
        String string = AppContext.getContext().getString(2131951706, AppContext.getString(2131952017), value);
        SpannableString spannableString = new SpannableString(string);
        // Colour and bold the value inside the message
        int start = StringsKt.indexOf(string, value, 0, false);
        if (start >= 0) {
            int length = value.length() + start;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), 2131099842)), start, length, 18);
            spannableString.setSpan(new StyleSpan(1), start, length, 18);
        }
        return spannableString;
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindSecondaryViews(RemoteViews rv) {
        rv.setTextViewText(2131363443, buildMessage());
        rv.setImageViewResource(2131362536, 2131231574);
        rv.setTextViewText(2131362245, AppContext.getString(2131951711));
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
        return AlertCardType.QUOTA;
    }
}
