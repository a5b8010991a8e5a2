/*
 * Text card for blood pressure, reported as the SCHEDULE alert kind.
 */
package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

public final class BpTextCard extends TextCard {
    public BpTextCard() {
        super(AlertCardType.SCHEDULE, R.string.card_name_blood_pressure);
    }
}
