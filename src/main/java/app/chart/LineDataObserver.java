/*
 * Mirrors the candle observer for the body record fragment's line chart. A non-empty list of line
 * data sets replaces the chart data and redraws it; an empty list clears the chart. The first
 * update after the view model sets dataLoaded also zooms the x-axis to a width derived from the
 * number of dates. It then posts a scroll to the end. Resetting the flag on read keeps later
 * updates at the current zoom.
 */
package app.chart;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import app.base.BaseFragment;
import app.ui.binding.HistoryBaseBinding;
import com.github.mikephil.charting.charts.Chart;
import app.obvalin.chart.BSCharManager;
import app.health.viewmodel.BodyScaleModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LineDataObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final BodyRecordFragment host;

    public LineDataObserver(BodyRecordFragment bodyRecordFragment) {
        super(1);
        this.host = bodyRecordFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        List list = (List) obj;
        boolean isEmpty = list.isEmpty();
        BodyRecordFragment bodyRecordFragment = this.host;
        if (!isEmpty) {
            BaseFragment baseFragment = bodyRecordFragment;
            HistoryBaseBinding historyBaseBinding = (HistoryBaseBinding) baseFragment.binding;
            if (historyBaseBinding != null) {
                LineChart lineChart = historyBaseBinding.lineChart;
                if (lineChart != null) {
                    lineChart.setData(new LineData(list));
                    lineChart.invalidate();
                    BodyScaleModel bodyScaleModel = (BodyScaleModel) baseFragment.viewModel;
                    if (bodyScaleModel != null) {
                        boolean z2 = false;
                        // The flag is consumed: it is reset once read
                        if (bodyScaleModel.dataLoaded) {
                            bodyScaleModel.dataLoaded = false;
                            z2 = true;
                        }
                        z = z2;
                    } else {
                        z = false;
                    }
                    if (z == true) {
                        if (bodyScaleModel != null) {
                            BSCharManager lineDataSource = bodyScaleModel.dataSource;
                            if (lineDataSource != null) {
                                // The scale is the date count divided by six, which leaves about
                                // six x-units visible. Example: 30 dates give 5.0, so a fifth of
                                // the 30-unit range is on screen. With fewer than six dates the
                                // factor drops below 1.
                                float size = lineDataSource.dates.size() * 0.16666667f;
                                ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
                                Matrix matrix = new Matrix();
                                matrix.postScale(size, 1.0f);
                                // false avoids a second invalidate; the redraw queued above picks
                                // up the new matrix.
                                viewPortHandler.refresh(matrix, lineChart, false);
                            }
                        }
                        // Then to the latest day
                        lineChart.post(() -> lineChart.moveViewToX(bodyScaleModel.dataSource.dates.size()));
                    }
                }
            }
        } else {
            // An empty list clears the chart rather than keeping stale lines.
            HistoryBaseBinding historyBaseBinding2 = bodyRecordFragment.binding;
            if (historyBaseBinding2 != null) {
                Chart disposable = historyBaseBinding2.lineChart;
                if (disposable != null) {
                    disposable.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
