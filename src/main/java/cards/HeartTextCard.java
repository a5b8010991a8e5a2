/*
 * Text card for heart rate, reported as the TASK_LIMIT alert kind.
 */
package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

public final class HeartTextCard extends TextCard {
    public HeartTextCard() {
        super(AlertCardType.TASK_LIMIT, R.string.card_name_heart_rate);
    }
}
