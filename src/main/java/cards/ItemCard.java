/*
 * Base for reminder cards built around one ListItem, whose hour and minute fill the message.
 */
package cards;

import alert.AlertCardType;

import app.model.ListItem;
import app.obvalin.chart.ChartDataStore;

import com.health.app.obvalin.R;

import common.AppContext;

/** A reminder card: the reminder of its kind that went off, with its time. */
public abstract class ItemCard extends MessageCard {
    public final ListItem info;

    protected ItemCard(AlertCardType kind, int nameRes, ListItem item) {
        super(kind, nameRes, R.drawable.card_icon_reminder);
        this.info = item;
        // A null item records nothing and later yields an empty message.
        if (item != null) {
            // The time is also put into ChartDataStore when the card is created.
            ChartDataStore.Companion.getInstance().put(item.hour, item.minute);
        }
    }

    @Override
    public CharSequence buildMessage() {
        if (info == null) {
            return "";
        }
        // Each part is zero-padded to two digits, so hour 7 and minute 5 give "07:05".
        String label = String.format("%02d", info.hour) + ":" + String.format("%02d", info.minute);
        return highlight(AppContext.getContext().getString(R.string.card_reminder_message, AppContext.getString(nameRes), label), label);
    }
}
