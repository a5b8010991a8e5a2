/*
 * Base for cards whose message carries a computed value and whose full view can show a cached
 * chart bitmap. buildMessage and bindPrimaryViews build on MessageCard. getLayoutId picks the
 * chart layout only while the manager holds a bitmap.
 */
package cards;

import alert.AlertCardManager;
import alert.AlertCardType;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import app.widget.WidgetViewBuilder;

import com.health.app.obvalin.R;

import common.AppContext;

import strings.StringDecoder;

/**
 * A chart card: its message holds a value (value()), and its full view the chart of the latest
 * readings of its kind (AlertCardManager.cachedBitmap, when one was drawn) with a note under it.
 */
public abstract class ChartCard extends MessageCard {
    /**
     * String resource that is formatted with the card name and the value.
     */
    public final int messageRes;

    protected ChartCard(AlertCardType kind, int nameRes, int iconRes, int messageRes) {
        super(kind, nameRes, iconRes);
        this.messageRes = messageRes;
    }

    public abstract String value();

    @Override
    public CharSequence buildMessage() {
        // Computed once, so the highlighted part matches the text inside the message.
        String value = value();
        return highlight(AppContext.getContext().getString(messageRes, AppContext.getString(nameRes), value), value);
    }

    @Override
    public void bindPrimaryViews(RemoteViews rv) {
        bindSecondaryViews(rv);
        Bitmap bitmap = AlertCardManager.Companion.getInstance().cachedBitmap;
        // Without a bitmap, the image view is left as it was.
        if (bitmap != null) {
            rv.setImageViewBitmap(R.id.card_chart_image, bitmap);
        }
        // When the flag is set the note is hidden; otherwise it is shown with the card name.
        if (WidgetViewBuilder.readBooleanFlag(StringDecoder.decode(""))) {
            rv.setViewVisibility(R.id.card_note, View.GONE);
        } else {
            rv.setViewVisibility(R.id.card_note, View.VISIBLE);
            rv.setTextViewText(R.id.card_note, AppContext.getContext().getString(R.string.card_chart_note, AppContext.getString(nameRes)));
        }
    }

    @Override
    public int getLayoutId() {
        return AlertCardManager.Companion.getInstance().cachedBitmap != null ? R.layout.card_chart : R.layout.card_plain;
    }
}
