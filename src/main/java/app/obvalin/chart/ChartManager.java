package app.obvalin.chart;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import category.Category;
import config.ConfigHolder;
import format.DateLabelFormatter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.model.ScheduleEntry;
import strings.StringDecoder;
import common.AppContext;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChartManager {

    public List<YL4.FuIu_2> dataSets = new ArrayList<>();

    public static Float computeStepWidth(List list) {
        Float f = null;
        if (list != null) {
            Float f1;
            if (list.size() < 6) {
                f1 = null;
            } else {
                f1 = list.size() * 0.16666667F;
            }
            if (f1 != null) {
                f = f1;
            }
        }
        return f;
    }

    public static String getTimeLabel(float position, List entries) {

        if (entries != null) {
            if (entries.isEmpty()) {
                entries = null;
            }
            if (entries != null) {
                try {
                    String dateTime = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) position)).timestamp, StringDecoder.decode(""));
                    String headerDate = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) position)).timestamp, StringDecoder.decode(""));

                    if(position-1 < 0){
                        return dateTime;
                    }else {
                        String dateTimeBefore = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) (position-1))).timestamp, StringDecoder.decode(""));
                        String headerDateBefore = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) (position-1))).timestamp, StringDecoder.decode(""));

                        return  !Intrinsics.areEqual(dateTime, dateTimeBefore) ? dateTime
                                : !Intrinsics.areEqual(headerDate,headerDateBefore) ? dateTime : "";
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return "";
    }

    public final Object createChartData(List<ScheduleEntry> entries, Continuation<? super List<YL4.FuIu_2>> $completion) {

        @DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BPChartManager$createChartData$2", f = "BPChartManager.kt",
                l = {}, m = "invokeSuspend")
        final class ChartDataContinuation extends SuspendLambda implements Function2 {

            public ChartDataContinuation(List<ScheduleEntry> list, Continuation<? super ChartDataContinuation> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ChartDataContinuation(entries, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((ChartDataContinuation) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {

                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                // bars get narrower gaps the more entries there are, up to six
                int visibleCount = entries.size();
                if (visibleCount > 6) {
                    visibleCount = 6;
                }
                visibleCount--;
                float stepWidth = 0.45F - visibleCount * 0.05F;

                List<Emai.pm6_2> entriesCategory1 = new ArrayList<>();
                List<Emai.pm6_2> entriesCategory2 = new ArrayList<>();
                List<Emai.pm6_2> entriesCategory3 = new ArrayList<>();
                List<Emai.pm6_2> entriesCategory4 = new ArrayList<>();
                List<Emai.pm6_2> entriesCategory5 = new ArrayList<>();
                List<Emai.pm6_2> entriesCategory6 = new ArrayList<>();

                List alertEntries = new ArrayList<>();
                float fixFirstValue = ConfigHolder.Companion.getInstance().settings.display.getWidth() + 50.0F;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    ScheduleEntry entry = entries.get(i);
                    boolean sameDayAsPrevious = i - 1 >= 0 && Intrinsics.areEqual(
                            DateLabelFormatter.format("", ChartUtils.INSTANCE, entries.get(i).timestamp),
                            ChartUtils.formatDate(entries.get(i - 1).timestamp, StringDecoder.decode("")));

                    // the first entry of each day gets a labelled marker
                    if (!sameDayAsPrevious) {
                        Emai.YwysQ_2 labelEntry = new Emai.YwysQ_2(i,
                                fixFirstValue, fixFirstValue, fixFirstValue, fixFirstValue);
                        labelEntry.Sa9dK = DateLabelFormatter.format("", ChartUtils.INSTANCE, entry.timestamp);
                        alertEntries.add(labelEntry);
                    }

                    float value1 = entry.day;
                    float value2 = entry.hour;
                    Emai.pm6_2 entryData = new Emai.pm6_2(i, value1, value2, value1, value2);
                    if (entry.position == Category.CATEGORY_1.value) {
                        entriesCategory1.add(entryData);
                    } else if (entry.position == Category.CATEGORY_2.value) {
                        entriesCategory2.add(entryData);
                    } else if (entry.position == Category.CATEGORY_3.value) {
                        entriesCategory3.add(entryData);
                    } else if (entry.position == Category.CATEGORY_4.value) {
                        entriesCategory4.add(entryData);
                    } else if (entry.position == Category.CATEGORY_5.value) {
                        entriesCategory5.add(entryData);
                    } else if (entry.position == Category.CATEGORY_6.value) {
                        entriesCategory6.add(entryData);
                    }

                }

                int color1 = FK.zR_2.H5KSG(Category.CATEGORY_1);
                YL4.FuIu_2 category1Data = new YL4.FuIu_2(entriesCategory1, StringDecoder.decode(""));
                category1Data.ioa3C(stepWidth);
                S2Ip.bO.H5KSG_2 axisDependency = S2Ip.bO.H5KSG_2.s5Ck;
                category1Data.s5Ck = axisDependency;
                category1Data.W6Cg = color1;
                category1Data.bmsKVE = Paint.Style.FILL;
                category1Data.Lvqc3 = color1;
                category1Data.MMO5 = Paint.Style.FILL;
                category1Data.ssDeG1 = color1;
                category1Data.zp(Color.BLACK);
                category1Data.l6p(16f);
                category1Data.pm6 = Typeface.DEFAULT_BOLD;
                category1Data.HRsO8(new Emai.s5Ck_2(true));
                category1Data.HieGI = false;
                category1Data.Jc = false;
                category1Data.Sa9dK = true;
                category1Data.JUBz = false;

                int color2 = FK.zR_2.H5KSG(Category.CATEGORY_2);
                YL4.FuIu_2 category2Data = new YL4.FuIu_2(entriesCategory2, StringDecoder.decode(""));
                category2Data.ioa3C(stepWidth);
                category2Data.s5Ck = axisDependency;
                category2Data.W6Cg = color2;
                category2Data.bmsKVE = Paint.Style.FILL;
                category2Data.Lvqc3 = color2;
                category2Data.MMO5 = Paint.Style.FILL;
                category2Data.ssDeG1 = color2;
                category2Data.zp(Color.BLACK);
                category2Data.l6p(16f);
                category2Data.pm6 = Typeface.DEFAULT_BOLD;
                category2Data.HRsO8(new Emai.s5Ck_2(true));
                category2Data.HieGI = false;
                category2Data.Jc = false;
                category2Data.Sa9dK = true;
                category2Data.JUBz = false;

                int color3 = FK.zR_2.H5KSG(Category.CATEGORY_3);
                YL4.FuIu_2 category3Data = new YL4.FuIu_2(entriesCategory3, StringDecoder.decode(""));
                category3Data.ioa3C(stepWidth);
                category3Data.s5Ck = axisDependency;
                category3Data.W6Cg = color3;
                category3Data.bmsKVE = Paint.Style.FILL;
                category3Data.Lvqc3 = color3;
                category3Data.MMO5 = Paint.Style.FILL;
                category3Data.ssDeG1 = color3;
                category3Data.zp(Color.BLACK);
                category3Data.l6p(16f);
                category3Data.pm6 = Typeface.DEFAULT_BOLD;
                category3Data.HRsO8(new Emai.s5Ck_2(true));
                category3Data.HieGI = false;
                category3Data.Jc = false;
                category3Data.Sa9dK = true;
                category3Data.JUBz = false;

                int color4 = FK.zR_2.H5KSG(Category.CATEGORY_4);
                YL4.FuIu_2 category4Data = new YL4.FuIu_2(entriesCategory4, StringDecoder.decode(""));
                category4Data.ioa3C(stepWidth);
                category4Data.s5Ck = axisDependency;
                category4Data.W6Cg = color4;
                category4Data.bmsKVE = Paint.Style.FILL;
                category4Data.Lvqc3 = color4;
                category4Data.MMO5 = Paint.Style.FILL;
                category4Data.ssDeG1 = color4;
                category4Data.zp(Color.BLACK);
                category4Data.l6p(16f);
                category4Data.pm6 = Typeface.DEFAULT_BOLD;
                category4Data.HRsO8(new Emai.s5Ck_2(true));
                category4Data.HieGI = false;
                category4Data.Jc = false;
                category4Data.Sa9dK = true;
                category4Data.JUBz = false;

                int color5 = FK.zR_2.H5KSG(Category.CATEGORY_5);
                YL4.FuIu_2 category5Data = new YL4.FuIu_2(entriesCategory5, StringDecoder.decode(""));
                category5Data.ioa3C(stepWidth);
                category5Data.s5Ck = axisDependency;
                category5Data.W6Cg = color5;
                category5Data.bmsKVE = Paint.Style.FILL;
                category5Data.Lvqc3 = color5;
                category5Data.MMO5 = Paint.Style.FILL;
                category5Data.ssDeG1 = color5;
                category5Data.zp(Color.BLACK);
                category5Data.l6p(16f);
                category5Data.pm6 = Typeface.DEFAULT_BOLD;
                category5Data.HRsO8(new Emai.s5Ck_2(true));
                category5Data.HieGI = false;
                category5Data.Jc = false;
                category5Data.Sa9dK = true;
                category5Data.JUBz = false;

                int color6 = FK.zR_2.H5KSG(Category.CATEGORY_6);
                YL4.FuIu_2 category6Data = new YL4.FuIu_2(entriesCategory6, StringDecoder.decode(""));
                category6Data.ioa3C(stepWidth);
                category6Data.s5Ck = axisDependency;
                category6Data.W6Cg = color6;
                category6Data.bmsKVE = Paint.Style.FILL;
                category6Data.Lvqc3 = color6;
                category6Data.MMO5 = Paint.Style.FILL;
                category6Data.ssDeG1 = color6;
                category6Data.zp(Color.BLACK);
                category6Data.l6p(16f);
                category6Data.pm6 = Typeface.DEFAULT_BOLD;
                category6Data.HRsO8(new Emai.s5Ck_2(true));
                category6Data.HieGI = false;
                category6Data.Jc = false;
                category6Data.Sa9dK = true;
                category6Data.JUBz = false;

                int alertColor = RRg4Wy.H5KSG_2.q6MTj(AppContext.getContext(), 2131100568);
                YL4.FuIu_2 alertEntryData = new YL4.FuIu_2(alertEntries, StringDecoder.decode(""));
                alertEntryData.ioa3C(stepWidth);
                alertEntryData.s5Ck = axisDependency;
                alertEntryData.W6Cg = alertColor;
                alertEntryData.bmsKVE = Paint.Style.FILL;
                alertEntryData.Lvqc3 = alertColor;
                alertEntryData.MMO5 = Paint.Style.FILL;
                alertEntryData.ssDeG1 = alertColor;
                alertEntryData.zp(RRg4Wy.H5KSG_2.q6MTj(AppContext.getContext(), 2131099759));
                alertEntryData.l6p(10f);
                alertEntryData.HieGI = false;
                alertEntryData.Jc = false;
                alertEntryData.Sa9dK = true;
                alertEntryData.JUBz = false;


                List<YL4.FuIu_2> chartDataSets = new ArrayList<>();
                if (!entriesCategory1.isEmpty()) {
                    chartDataSets.add(category1Data);
                }
                if (!entriesCategory2.isEmpty()) {
                    chartDataSets.add(category2Data);
                }
                if (!entriesCategory3.isEmpty()) {
                    chartDataSets.add(category3Data);
                }
                if (!entriesCategory4.isEmpty()) {
                    chartDataSets.add(category4Data);
                }
                if (!entriesCategory5.isEmpty()) {
                    chartDataSets.add(category5Data);
                }
                if (!entriesCategory6.isEmpty()) {
                    chartDataSets.add(category6Data);
                }

                if (!alertEntries.isEmpty()) {
                    chartDataSets.add(alertEntryData);
                }
                return chartDataSets;
            }

        }

        return FK.zR_2.zR(FK.hB_2.q6MTj, new ChartDataContinuation(entries, null), $completion);
    }

}
