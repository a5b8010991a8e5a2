package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

/** Its value: how many of the latest readings its alert rule looks at. */
public final class BpChartCard extends ChartCard {
    public BpChartCard() {
        super(AlertCardType.STATUS, R.string.card_name_blood_pressure, R.drawable.card_icon_chart, R.string.card_chart_message);
    }

    @Override
    public String value() {
        Integer count = widgetState != null && widgetState.frame != null ? Integer.valueOf(widgetState.frame.length) : null;
        return String.valueOf(count);
    }
}
