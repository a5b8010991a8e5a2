/*
 * Reminder card for blood pressure, reported as the ITEM_CARD_PRIMARY alert kind.
 */
package cards;

import alert.AlertCardType;

import app.model.ListItem;

import com.health.app.obvalin.R;

public final class PrimaryItemCard extends ItemCard {
    public PrimaryItemCard(ListItem item) {
        super(AlertCardType.ITEM_CARD_PRIMARY, R.string.card_name_blood_pressure, item);
    }
}
