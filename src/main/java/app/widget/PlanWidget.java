/*
 * Builds a card whose message names heart rate and highlights one value, read once in the
 * constructor from the first snapshot of the shared UserDataSyncManager. The constructor turns the
 * length field of that snapshot's icon into the planId string. buildMessage finds that string
 * inside the formatted message and colours and bolds it. The cached bitmap of AlertCardManager
 * decides both the layout and whether the primary binding sets the chart image. The secondary
 * binding sets only the message, icon and button.
 */
package app.widget;

import com.health.app.obvalin.R;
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
        // daoAt(0) may return null, and so may the snapshot's icon; either case leaves num null.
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
        // String.valueOf on a null Integer takes the Object overload and yields the text "null",
        // so planId is never null. A length of 12 gives "12".
        this.planId = String.valueOf(num);
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindPrimaryViews(RemoteViews rv) {
        rv.setTextViewText(R.id.cancel_button, buildMessage());
        rv.setImageViewResource(R.id.card_icon, R.drawable.card_icon_chart);
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_button_measure));
        Bitmap bitmap = AlertCardManager.Companion.getInstance().cachedBitmap;
        if (bitmap != null) {
            rv.setImageViewBitmap(R.id.card_chart_image, bitmap);
        }
        // A true flag hides the note with View.GONE (8). Otherwise the note is made visible (0)
        // and given the chart note text.
        if (WidgetViewBuilder.readBooleanFlag(StringDecoder.decode(""))) {
            rv.setViewVisibility(R.id.card_note, 8);
        } else {
            rv.setViewVisibility(R.id.card_note, 0);
            rv.setTextViewText(R.id.card_note, AppContext.getContext().getResources().getString(R.string.card_chart_note, AppContext.getString(R.string.card_name_heart_rate)));
        }
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    public final SpannableString buildMessage() {
        String value = this.planId;
        String string = AppContext.getContext().getString(R.string.card_chart_message, AppContext.getString(R.string.card_name_heart_rate), value);
        SpannableString spannableString = new SpannableString(string);
        // Colour and bold the value inside the message
        int start = StringsKt.indexOf(string, value, 0, false);
        // The value is searched from the start of the message. If it is absent, start is -1 and
        // the text is returned without spans. Flag 18 is SPAN_EXCLUSIVE_INCLUSIVE, and style 1 is
        // bold.
        if (start >= 0) {
            int length = value.length() + start;
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.card_highlight)), start, length, 18);
            spannableString.setSpan(new StyleSpan(1), start, length, 18);
        }
        return spannableString;
    }

    @Override // app.widget.WidgetViewBuilder
    public void bindSecondaryViews(RemoteViews rv) {
        // No chart image or note in the secondary form.
        rv.setTextViewText(R.id.cancel_button, buildMessage());
        rv.setImageViewResource(R.id.card_icon, R.drawable.card_icon_chart);
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_button_measure));
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    @Override // app.widget.WidgetViewBuilder
    public void prepareLayout() {
    }

    @Override // app.widget.WidgetViewBuilder
    public int getLayoutId() {
        // Chart layout only while a bitmap is cached, matching the condition under which the
        // primary binding sets card_chart_image.
        return AlertCardManager.Companion.getInstance().cachedBitmap != null ? R.layout.card_chart : R.layout.card_plain;
    }

    @Override // app.widget.WidgetViewBuilder
    public AlertCardType getKind() {
        return AlertCardType.QUOTA;
    }
}
