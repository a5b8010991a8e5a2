/*
 * Reminder card for BMI, reported as the ITEM_CARD_QUATERNARY alert kind.
 */
package cards;

import alert.AlertCardType;

import app.model.ListItem;

import com.health.app.obvalin.R;

public final class QuaternaryItemCard extends ItemCard {
    public QuaternaryItemCard(ListItem item) {
        super(AlertCardType.ITEM_CARD_QUATERNARY, R.string.card_name_bmi, item);
    }
}
