/*
 * Text card for blood sugar, reported as the SESSION_LIMIT alert kind.
 */
package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

public final class BsTextCard extends TextCard {
    public BsTextCard() {
        super(AlertCardType.SESSION_LIMIT, R.string.card_name_blood_sugar);
    }
}
