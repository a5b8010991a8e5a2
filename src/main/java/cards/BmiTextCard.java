/*
 * Text card for BMI, reported as the DEVICE alert kind.
 */
package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

public final class BmiTextCard extends TextCard {
    public BmiTextCard() {
        super(AlertCardType.DEVICE, R.string.card_name_bmi);
    }
}
