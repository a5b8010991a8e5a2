package app.obvalin.chart;

import android.graphics.Typeface;

import app.async.CoroutineScope;
import app.chartdata.ChartDataSet2;
import app.chartview.ChartDrawSettings;
import app.chartview.IndexedEntry;
import app.checks.Intrinsics;
import app.components.ChartAxis;
import app.coroutines.Continuation;
import app.format.ResourceFormatter;
import app.functions.Function2;
import common.AppContext;
import util.ChartUtils;
import app.internal.DebugMetadata;
import app.internal.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.model.DetailItem;
import app.resource.ResourceHelper;
import strings.StringDecoder;
import app.util.ResultKt;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.HeartCharManager$createChartData$2",
        f = "HeartCharManager.kt", l = {}, m = "invokeSuspend")
public final class ChartDataBuilder extends SuspendLambda implements Function2 {
    public final List<DetailItem> items;
    public final HeartCharManager manager;

    public ChartDataBuilder(List<DetailItem> items, HeartCharManager manager, Continuation<? super ChartDataBuilder> completion) {
        super(2, completion);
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
        CoroutineSingletons i = CoroutineSingletons.COROUTINE_SUSPENDED;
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
        int size = this.items.size();
        float f = 0.0f;
        for (int i3 = 0; i3 < size; i3++) {
            float value = this.items.get(i3).value;
            if (f < value) {
                f = value;
            }
        }
        float f2 = f + 20.0f;
        int size2 = this.items.size();
        for (int i4 = 0; i4 < size2; i4++) {
            DetailItem detailItem = this.items.get(i4);
            int i5 = i4 - 1;
            // a label entry goes to the first item and to every item whose formatted time differs from the previous one
            boolean z;
            if (i5 >= 0 && Intrinsics.areEqual(ResourceFormatter.format("", ChartUtils.INSTANCE, this.items.get(i4).timestamp),
                    ChartUtils.formatTime(this.items.get(i5).timestamp, StringDecoder.decode("")))) {
                z = false;
            } else {
                z = true;
            }
            if (z) {
                IndexedEntry indexedEntry = new IndexedEntry(i4, f2);
                indexedEntry.label = ResourceFormatter.format("", ChartUtils.INSTANCE, detailItem.timestamp);
                labelEntries.add(indexedEntry);
            }
            float f3 = i4;
            arrayList.add(new IndexedEntry(f3, f2));
            IndexedEntry valueEntry = new IndexedEntry(f3, detailItem.value);
            switch (detailItem.getType().ordinal()) {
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
        ChartDataSet2 chartDataSet2 = new ChartDataSet2(arrayList, "");
        chartDataSet2.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet2.setValueTextColor(0);
        chartDataSet2.setTextSize(16.0f);
        chartDataSet2.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet2.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet2.setColor(AppContext.getColor(2131099948));
        chartDataSet2.axisDependency = 0;
        chartDataSet2.drawValues = true;
        chartDataSet2.highlightEnabled = false;

        ChartDataSet2 chartDataSet22 = new ChartDataSet2(arrayList2, StringDecoder.decode(""));
        chartDataSet22.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet22.setValueTextColor(-16777216);
        chartDataSet22.setTextSize(16.0f);
        chartDataSet22.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet22.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet22.setColor(AppContext.getColor(2131099871));
        chartDataSet22.axisDependency = 0;
        chartDataSet22.drawValues = true;
        chartDataSet22.highlightEnabled = false;

        ChartDataSet2 chartDataSet23 = new ChartDataSet2(arrayList3, StringDecoder.decode(""));
        chartDataSet23.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet23.setValueTextColor(-16777216);
        chartDataSet23.setTextSize(16.0f);
        chartDataSet23.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet23.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet23.setColor(AppContext.getColor(2131099870));
        chartDataSet23.axisDependency = 0;
        chartDataSet23.drawValues = true;
        chartDataSet23.highlightEnabled = false;

        ChartDataSet2 chartDataSet24 = new ChartDataSet2(arrayList4, StringDecoder.decode(""));
        chartDataSet24.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet24.setValueTextColor(-16777216);
        chartDataSet24.setTextSize(16.0f);
        chartDataSet24.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet24.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet24.setColor(AppContext.getColor(2131099868));
        chartDataSet24.axisDependency = 0;
        chartDataSet24.drawValues = true;
        chartDataSet24.highlightEnabled = false;

        ChartDataSet2 chartDataSet25 = new ChartDataSet2(arrayList5, StringDecoder.decode(""));
        chartDataSet25.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet25.setValueTextColor(-16777216);
        chartDataSet25.setTextSize(16.0f);
        chartDataSet25.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet25.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet25.setColor(AppContext.getColor(2131099873));
        chartDataSet25.axisDependency = 0;
        chartDataSet25.drawValues = true;
        chartDataSet25.highlightEnabled = false;

        ChartDataSet2 chartDataSet26 = new ChartDataSet2(arrayList6, StringDecoder.decode(""));
        chartDataSet26.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet26.setValueTextColor(-16777216);
        chartDataSet26.setTextSize(16.0f);
        chartDataSet26.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet26.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet26.setColor(AppContext.getColor(2131099872));
        chartDataSet26.axisDependency = 0;
        chartDataSet26.drawValues = true;
        chartDataSet26.highlightEnabled = false;

        ChartDataSet2 chartDataSet27 = new ChartDataSet2(arrayList7, StringDecoder.decode(""));
        chartDataSet27.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet27.setValueTextColor(-16777216);
        chartDataSet27.setTextSize(16.0f);
        chartDataSet27.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet27.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet27.setColor(AppContext.getColor(2131099869));
        chartDataSet27.axisDependency = 0;
        chartDataSet27.drawValues = true;
        chartDataSet27.highlightEnabled = false;

        ChartDataSet2 chartDataSet28 = new ChartDataSet2(arrayList8, StringDecoder.decode(""));
        chartDataSet28.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet28.setValueTextColor(-16777216);
        chartDataSet28.setTextSize(16.0f);
        chartDataSet28.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet28.setDrawSettings(new ChartDrawSettings(true));
        chartDataSet28.setColor(AppContext.getColor(2131099867));
        chartDataSet28.axisDependency = 0;
        chartDataSet28.drawValues = true;
        chartDataSet28.highlightEnabled = false;

        ChartDataSet2 labelDataSet = new ChartDataSet2(labelEntries, "");
        labelDataSet.mode = ChartAxis.LineMode.DEFAULT;
        labelDataSet.setValueTextColor(AppContext.getColor(2131099856));
        labelDataSet.setTextSize(10.0f);
        labelDataSet.setColor(ResourceHelper.getColor(AppContext.getContext(), 2131100568));
        labelDataSet.axisDependency = 0;
        labelDataSet.drawValues = true;
        labelDataSet.highlightEnabled = false;

        ArrayList<ChartDataSet2> arrayList9 = new ArrayList<>();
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
        manager.chartDatasets = arrayList9;
        return arrayList9;
    }
}
