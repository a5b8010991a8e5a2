package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

/** Its value: how many of the latest readings its alert rule looks at. */
public final class BsChartCard extends ChartCard {
    public BsChartCard() {
        super(AlertCardType.PENDING, R.string.card_name_blood_sugar, R.drawable.card_icon_chart, R.string.card_chart_message);
    }

    @Override
    public String value() {
        Integer count = widgetState != null && widgetState.badge != null ? Integer.valueOf(widgetState.badge.length) : null;
        return String.valueOf(count);
    }
}
