/*
 * Base for cards that prompt a measurement; they use the reminder icon and make the kind's name
 * bold inside the message.
 */
package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

import common.AppContext;

/** A text card: asks for a measurement of its kind. */
public abstract class TextCard extends MessageCard {
    protected TextCard(AlertCardType kind, int nameRes) {
        super(kind, nameRes, R.drawable.card_icon_reminder);
    }

    @Override
    public CharSequence buildMessage() {
        String name = AppContext.getString(nameRes);
        // The name itself is the highlighted part.
        return highlight(AppContext.getContext().getString(R.string.card_text_message, name), name);
    }
}
