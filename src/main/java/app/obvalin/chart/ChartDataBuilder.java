/*
 * Turns a list of detail items into bar datasets and stores them in the manager. Each item's list
 * index becomes its x position. Each item gets a full-height track bar and a value bar in one of
 * seven per-type datasets, and items whose formatted time differs from the previous item's get a
 * label bar at the top. The track height is the largest value plus 20. Empty datasets are dropped,
 * and the rest are stored in the manager's chartDatasets and returned. As with the other lambdas,
 * invoke goes through create and then invokeSuspend, which runs without suspending.
 */
package app.obvalin.chart;

import android.graphics.Color;
import com.health.app.obvalin.R;
import android.graphics.Typeface;

import kotlinx.coroutines.CoroutineScope;
import com.github.mikephil.charting.data.BarDataSet;
import app.chartview.ChartDrawSettings;
import app.chartview.IndexedEntry;
import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.components.YAxis;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import common.AppContext;
import util.ChartUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.model.DetailItem;
import androidx.core.content.ContextCompat;
import strings.StringDecoder;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.HeartCharManager$createChartData$2",
        f = "HeartCharManager.kt", l = {}, m = "invokeSuspend")
public final class ChartDataBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read in order, with each item's position in the list used as its x value in every dataset.
    public final List<DetailItem> items;
    // Its chartDatasets field receives the result.
    public final HeartCharManager manager;

    public ChartDataBuilder(List<DetailItem> items, HeartCharManager manager, Continuation<? super ChartDataBuilder> completion) {
        super(2, (Continuation) completion);
        this.items = items;
        this.manager = manager;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChartDataBuilder(items, manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChartDataBuilder) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        ArrayList arrayList7 = new ArrayList();
        ArrayList arrayList8 = new ArrayList();
        ArrayList labelEntries = new ArrayList();
        // Finds the largest item value. The search starts from 0, so an empty list or all-negative
        // values give 0.
        int size = this.items.size();
        float f = 0.0f;
        for (int i3 = 0; i3 < size; i3++) {
            float value = this.items.get(i3).value;
            if (f < value) {
                f = value;
            }
        }
        // Track and label height. For values 72, 95 and 88, f is 95 and f2 is 115, so the tracks
        // stand 20 above the tallest bar.
        float f2 = f + 20.0f;
        int size2 = this.items.size();
        for (int i4 = 0; i4 < size2; i4++) {
            DetailItem detailItem = this.items.get(i4);
            // Index of the previous item, which is -1 for the first item, so the first item always
            // gets a label.
            int i5 = i4 - 1;
            // a label entry goes to the first item and to every item whose formatted time differs from the previous one
            boolean z;
            // For example, if items 0 and 1 format to the same time and item 2 formats
            // differently, label entries are made at x 0 and x 2 only.
            if (i5 >= 0 && Intrinsics.areEqual(ChartUtils.formatDate(this.items.get(i4).timestamp, StringDecoder.decode("")),
                    ChartUtils.formatDate(this.items.get(i5).timestamp, StringDecoder.decode("")))) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                // The label entry sits at track height, so its drawn value, the label text,
                // appears at the top of the chart.
                IndexedEntry indexedEntry = new IndexedEntry(i4, f2);
                indexedEntry.label = ChartUtils.formatDate(detailItem.timestamp, StringDecoder.decode(""));
                labelEntries.add(indexedEntry);
            }
            float f3 = i4;
            // Every item gets a track entry, whatever its type.
            arrayList.add(new IndexedEntry(f3, f2));
            // Only types 0 to 6 get a value bar. An item of any other type still has its track and
            // possibly a label, but no value bar.
            IndexedEntry valueEntry = new IndexedEntry(f3, detailItem.value);
            switch (detailItem.type) {
                case 0:
                    arrayList2.add(valueEntry);
                    break;
                case 1:
                    arrayList3.add(valueEntry);
                    break;
                case 2:
                    arrayList4.add(valueEntry);
                    break;
                case 3:
                    arrayList5.add(valueEntry);
                    break;
                case 4:
                    arrayList6.add(valueEntry);
                    break;
                case 5:
                    arrayList7.add(valueEntry);
                    break;
                case 6:
                    arrayList8.add(valueEntry);
                    break;
                default:
                    break;
            }
        }
        // colors below are color resource ids
        BarDataSet chartDataSet2 = new BarDataSet(arrayList, "");
        // The track set uses transparent value text, so only its bars show.
        chartDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet2.setValueTextColor(Color.TRANSPARENT);
        chartDataSet2.setValueTextSize(16.0f);
        chartDataSet2.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet2.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet2.setColor(AppContext.getColor(R.color.chart_hr_track));
        chartDataSet2.setHighLightAlpha(0);
        chartDataSet2.setDrawValues(true);
        chartDataSet2.setDrawIcons(false);

        // The seven type sets are styled the same, with bold black text at size 16 and the same
        // formatter, and differ only in their entries and color.
        BarDataSet chartDataSet22 = new BarDataSet(arrayList2, StringDecoder.decode(""));
        chartDataSet22.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet22.setValueTextColor(Color.BLACK);
        chartDataSet22.setValueTextSize(16.0f);
        chartDataSet22.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet22.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet22.setColor(AppContext.getColor(R.color.chart_hr_type_0));
        chartDataSet22.setHighLightAlpha(0);
        chartDataSet22.setDrawValues(true);
        chartDataSet22.setDrawIcons(false);

        BarDataSet chartDataSet23 = new BarDataSet(arrayList3, StringDecoder.decode(""));
        chartDataSet23.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet23.setValueTextColor(Color.BLACK);
        chartDataSet23.setValueTextSize(16.0f);
        chartDataSet23.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet23.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet23.setColor(AppContext.getColor(R.color.chart_hr_type_1));
        chartDataSet23.setHighLightAlpha(0);
        chartDataSet23.setDrawValues(true);
        chartDataSet23.setDrawIcons(false);

        BarDataSet chartDataSet24 = new BarDataSet(arrayList4, StringDecoder.decode(""));
        chartDataSet24.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet24.setValueTextColor(Color.BLACK);
        chartDataSet24.setValueTextSize(16.0f);
        chartDataSet24.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet24.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet24.setColor(AppContext.getColor(R.color.chart_hr_type_2));
        chartDataSet24.setHighLightAlpha(0);
        chartDataSet24.setDrawValues(true);
        chartDataSet24.setDrawIcons(false);

        BarDataSet chartDataSet25 = new BarDataSet(arrayList5, StringDecoder.decode(""));
        chartDataSet25.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet25.setValueTextColor(Color.BLACK);
        chartDataSet25.setValueTextSize(16.0f);
        chartDataSet25.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet25.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet25.setColor(AppContext.getColor(R.color.chart_hr_type_3));
        chartDataSet25.setHighLightAlpha(0);
        chartDataSet25.setDrawValues(true);
        chartDataSet25.setDrawIcons(false);

        BarDataSet chartDataSet26 = new BarDataSet(arrayList6, StringDecoder.decode(""));
        chartDataSet26.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet26.setValueTextColor(Color.BLACK);
        chartDataSet26.setValueTextSize(16.0f);
        chartDataSet26.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet26.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet26.setColor(AppContext.getColor(R.color.chart_hr_type_4));
        chartDataSet26.setHighLightAlpha(0);
        chartDataSet26.setDrawValues(true);
        chartDataSet26.setDrawIcons(false);

        BarDataSet chartDataSet27 = new BarDataSet(arrayList7, StringDecoder.decode(""));
        chartDataSet27.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet27.setValueTextColor(Color.BLACK);
        chartDataSet27.setValueTextSize(16.0f);
        chartDataSet27.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet27.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet27.setColor(AppContext.getColor(R.color.chart_hr_type_5));
        chartDataSet27.setHighLightAlpha(0);
        chartDataSet27.setDrawValues(true);
        chartDataSet27.setDrawIcons(false);

        BarDataSet chartDataSet28 = new BarDataSet(arrayList8, StringDecoder.decode(""));
        chartDataSet28.setAxisDependency(YAxis.AxisDependency.LEFT);
        chartDataSet28.setValueTextColor(Color.BLACK);
        chartDataSet28.setValueTextSize(16.0f);
        chartDataSet28.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet28.setValueFormatter(new ChartDrawSettings(true));
        chartDataSet28.setColor(AppContext.getColor(R.color.chart_hr_type_6));
        chartDataSet28.setHighLightAlpha(0);
        chartDataSet28.setDrawValues(true);
        chartDataSet28.setDrawIcons(false);

        // The label set uses smaller text in the label color and clear-colored bars, and unlike
        // the other sets it sets no formatter or typeface.
        BarDataSet labelDataSet = new BarDataSet(labelEntries, "");
        labelDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        labelDataSet.setValueTextColor(AppContext.getColor(R.color.chart_label_text));
        labelDataSet.setValueTextSize(10.0f);
        labelDataSet.setColor(ContextCompat.getColor(AppContext.getContext(), R.color.clear_background));
        labelDataSet.setHighLightAlpha(0);
        labelDataSet.setDrawValues(true);
        labelDataSet.setDrawIcons(false);

        // List order is track first, then types 0 to 6, then labels. An empty input gives an empty
        // list, and a non-empty input always includes at least the track and label sets.
        ArrayList<BarDataSet> arrayList9 = new ArrayList<>();
        if (!arrayList.isEmpty()) {
            arrayList9.add(chartDataSet2);
        }
        if (!arrayList2.isEmpty()) {
            arrayList9.add(chartDataSet22);
        }
        if (!arrayList3.isEmpty()) {
            arrayList9.add(chartDataSet23);
        }
        if (!arrayList4.isEmpty()) {
            arrayList9.add(chartDataSet24);
        }
        if (!arrayList5.isEmpty()) {
            arrayList9.add(chartDataSet25);
        }
        if (!arrayList6.isEmpty()) {
            arrayList9.add(chartDataSet26);
        }
        if (!arrayList7.isEmpty()) {
            arrayList9.add(chartDataSet27);
        }
        if (!arrayList8.isEmpty()) {
            arrayList9.add(chartDataSet28);
        }
        if (!labelEntries.isEmpty()) {
            arrayList9.add(labelDataSet);
        }
        // Replaces the manager's shared list, which the highlight pass then walks to set each
        // entry's highlighted flag.
        manager.chartDatasets = arrayList9;
        return arrayList9;
    }
}
