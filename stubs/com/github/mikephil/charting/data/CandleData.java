// Stand-in for MPAndroidChart's CandleData: the candle sets of a candlestick chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(List<CandleDataSet> dataSets) {
        super(dataSets);
    }
}
