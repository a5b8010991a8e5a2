package cards;

import alert.AlertCardType;

import com.health.app.obvalin.R;

/** Its value: how many of the latest readings its alert rule looks at. */
public final class BmiChartCard extends ChartCard {
    public BmiChartCard() {
        super(AlertCardType.WINDOW_LIMIT, R.string.card_name_bmi, R.drawable.card_icon_chart, R.string.card_chart_message);
    }

    @Override
    public String value() {
        Integer count = widgetState != null && widgetState.caption != null ? Integer.valueOf(widgetState.caption.endHour) : null;
        return String.valueOf(count);
    }
}
