/*
 * Chart card for blood sugar, under the DAILY_LIMIT kind, that shows a day count.
 */
package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

import common.AppContext;

import core.CachedValue;

import java.util.concurrent.TimeUnit;

import strings.StringDecoder;

/** Its value: the days since the time kept under its key. */
public final class BsChartAltCard extends ChartCard {
    public BsChartAltCard() {
        super(AlertCardType.DAILY_LIMIT, R.string.card_name_blood_sugar, R.drawable.card_icon_days, R.string.card_days_message);
    }

    @Override
    public String value() {
        // Reads a stored time, which defaults to Long.MIN_VALUE when none is kept.
        CachedValue storedTime = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Long.MIN_VALUE);
        // Math.abs counts a future time like a past one, and toDays truncates, so 3.5 days shows
        // as 3.
        return String.valueOf(TimeUnit.MILLISECONDS.toDays(Math.abs(System.currentTimeMillis() - ((Number) storedTime.get()).longValue())));
    }
}
