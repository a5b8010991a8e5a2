/*
 * Base for widget cards. Each subclass supplies buildMessage, and bindSecondaryViews places that
 * message, the icon, the measure button text and its launch intent into the RemoteViews. By
 * default bindPrimaryViews does the same, the layout is card_plain, and getKind reports the kind
 * given at construction.
 */
package cards;

import alert.AlertCardType;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import app.widget.WidgetViewBuilder;

import com.health.app.obvalin.R;

import common.AppContext;

import kotlin.text.StringsKt;

/**
 * A notification card about one kind of measurement: its message (the part that matters coloured
 * and bold), its icon, and the button that opens the app on the card's tab.
 */
public abstract class MessageCard extends WidgetViewBuilder {
    public final AlertCardType kind;
    public final int nameRes;
    public final int iconRes;

    protected MessageCard(AlertCardType kind, int nameRes, int iconRes) {
        this.kind = kind;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public abstract CharSequence buildMessage();

    public static SpannableString highlight(String message, String part) {
        SpannableString text = new SpannableString(message);
        // Finds only the first case-sensitive match.
        int start = StringsKt.indexOf(message, part, 0, false);
        // A part that is not found leaves the text plain. For "Measure BMI" with part "BMI", start
        // is 8 and end is 11, and both spans cover those three characters.
        if (start >= 0) {
            int end = start + part.length();
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.card_highlight)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return text;
    }

    @Override
    public void bindPrimaryViews(RemoteViews rv) {
        bindSecondaryViews(rv);
    }

    @Override
    public void bindSecondaryViews(RemoteViews rv) {
        rv.setTextViewText(R.id.cancel_button, buildMessage());
        rv.setImageViewResource(R.id.card_icon, iconRes);
        // The button carries the same measure label on every card.
        rv.setTextViewText(R.id.card_button, AppContext.getString(R.string.card_button_measure));
        rv.setOnClickPendingIntent(R.id.card_button, createLaunchIntent());
    }

    /**
     * Nothing needs preparing for these layouts.
     */
    @Override
    public void prepareLayout() {
    }

    @Override
    public AlertCardType getKind() {
        return kind;
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_plain;
    }
}
