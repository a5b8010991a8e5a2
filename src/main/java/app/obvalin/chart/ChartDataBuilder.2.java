package app.obvalin.chart;

import android.graphics.Color;
import android.graphics.Typeface;

import chartentry.ChartDrawSettings;
import chartentry.IndexedEntry;
import dates.DateTexts;
import app.model.BodyProfile;
import strings.StringDecoder;
import common.AppContext;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

@G.HHk_2(c = "com.health.app.obvalin.viewmodel.manager.BMICharManager$createChartData$2", f = "BMICharManager.kt", l = {}, m = "invokeSuspend")
public final class ChartDataBuilder extends G.F67s_2 implements S6J.g5a5H_2 {
    public final List<BodyProfile> chartBpList;

    public final BMIChartManager manager;

    public ChartDataBuilder(List<BodyProfile> chartBpList, BMIChartManager manager, Pn.s5Ck_2<? super ChartDataBuilder> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.chartBpList = chartBpList;
        this.manager = manager;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) new ChartDataBuilder(this.chartBpList, this.manager, (Pn.s5Ck_2) continuation);
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((ChartDataBuilder) (Object) eqbB(obj, (Pn.s5Ck_2) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }

    @Override
    public final Object jwA(Object obj) {
        DzRd.zR_2.QFRa(obj);
        ArrayList normalEntries = new ArrayList<>();
        ArrayList underweightEntries = new ArrayList<>();
        ArrayList overweightEntries = new ArrayList<>();
        ArrayList obese1Entries = new ArrayList<>();
        ArrayList obese2Entries = new ArrayList<>();
        ArrayList obese3Entries = new ArrayList<>();
        ArrayList dateEntries = new ArrayList<>();

        // date labels are drawn 20 above the highest BMI
        int size = chartBpList.size();
        float maxBmi = 0.0F;
        for (int i = 0; i < size; i++) {
            float bmi = chartBpList.get(i).getBmi();
            if (maxBmi < bmi) {
                maxBmi = bmi;
            }
        }
        float labelY = maxBmi + 20.0F;

        int count = chartBpList.size();
        for (int i = 0; i < count; i++) {
            BodyProfile profile = chartBpList.get(i);
            float bmi = profile.getBmi();
            int previous = i - 1;
            boolean newDay;
            if (previous >= 0 && kFj.bO.H5KSG(DateTexts.format("", ChartUtils.INSTANCE, chartBpList.get(i).timestamp),
                    ChartUtils.formatDate(chartBpList.get(previous).timestamp, StringDecoder.decode("")))) {
                newDay = false;
            } else {
                newDay = true;
            }
            if (newDay) {
                IndexedEntry dateEntry = new IndexedEntry(i, labelY);
                dateEntry.label = DateTexts.format("", ChartUtils.INSTANCE, profile.timestamp);
                dateEntries.add(dateEntry);
            }
            IndexedEntry entry = new IndexedEntry(i, bmi);
            switch (profile.getCategory().ordinal()) {
                case 0:
                    underweightEntries.add(entry);
                    break;
                case 1:
                    underweightEntries.add(entry);
                    break;
                case 2:
                    normalEntries.add(entry);
                    break;
                case 3:
                    overweightEntries.add(entry);
                    break;
                case 4:
                    obese1Entries.add(entry);
                    break;
                case 5:
                    obese2Entries.add(entry);
                    break;
                case 6:
                    obese3Entries.add(entry);
                    break;
                default:
                    break;
            }
        }

        YL4.q6MTj_2 normalSet = new YL4.q6MTj_2(normalEntries, StringDecoder.decode(""));
        S2Ip.bO.H5KSG_2 axisDependency = S2Ip.bO.H5KSG_2.s5Ck;
        normalSet.s5Ck = axisDependency;
        normalSet.zp(Color.BLACK);
        normalSet.l6p(16.0F);
        normalSet.pm6 = Typeface.DEFAULT_BOLD;
        normalSet.HRsO8(new ChartDrawSettings(false));
        normalSet.Intcu(AppContext.getColor(2131099807));
        normalSet.Raw = 0;
        normalSet.Sa9dK = true;
        normalSet.JUBz = false;

        YL4.q6MTj_2 underweightSet = new YL4.q6MTj_2(underweightEntries, StringDecoder.decode(""));
        underweightSet.s5Ck = axisDependency;
        underweightSet.zp(Color.BLACK);
        underweightSet.l6p(16.0F);
        underweightSet.pm6 = Typeface.DEFAULT_BOLD;
        underweightSet.HRsO8(new ChartDrawSettings(false));
        underweightSet.Intcu(AppContext.getColor(2131099806));
        underweightSet.Raw = 0;
        underweightSet.Sa9dK = true;
        underweightSet.JUBz = false;

        YL4.q6MTj_2 overweightSet = new YL4.q6MTj_2(overweightEntries, StringDecoder.decode(""));
        overweightSet.s5Ck = axisDependency;
        overweightSet.zp(Color.BLACK);
        overweightSet.l6p(16.0F);
        overweightSet.pm6 = Typeface.DEFAULT_BOLD;
        overweightSet.HRsO8(new ChartDrawSettings(false));
        overweightSet.Intcu(AppContext.getColor(2131099802));
        overweightSet.Raw = 0;
        overweightSet.Sa9dK = true;
        overweightSet.JUBz = false;

        YL4.q6MTj_2 obese1Set = new YL4.q6MTj_2(obese1Entries, StringDecoder.decode(""));
        obese1Set.s5Ck = axisDependency;
        obese1Set.zp(Color.BLACK);
        obese1Set.l6p(16.0F);
        obese1Set.pm6 = Typeface.DEFAULT_BOLD;
        obese1Set.HRsO8(new ChartDrawSettings(false));
        obese1Set.Intcu(AppContext.getColor(2131099804));
        obese1Set.Raw = 0;
        obese1Set.Sa9dK = true;
        obese1Set.JUBz = false;

        YL4.q6MTj_2 obese2Set = new YL4.q6MTj_2(obese2Entries, StringDecoder.decode(""));
        obese2Set.s5Ck = axisDependency;
        obese2Set.zp(Color.BLACK);
        obese2Set.l6p(16.0F);
        obese2Set.pm6 = Typeface.DEFAULT_BOLD;
        obese2Set.HRsO8(new ChartDrawSettings(false));
        obese2Set.Intcu(AppContext.getColor(2131099805));
        obese2Set.Raw = 0;
        obese2Set.Sa9dK = true;
        obese2Set.JUBz = false;

        YL4.q6MTj_2 obese3Set = new YL4.q6MTj_2(obese3Entries, StringDecoder.decode(""));
        obese3Set.s5Ck = axisDependency;
        obese3Set.zp(Color.BLACK);
        obese3Set.l6p(16.0F);
        obese3Set.pm6 = Typeface.DEFAULT_BOLD;
        obese3Set.HRsO8(new ChartDrawSettings(false));
        obese3Set.Intcu(AppContext.getColor(2131099803));
        obese3Set.Raw = 0;
        obese3Set.Sa9dK = true;
        obese3Set.JUBz = false;

        YL4.q6MTj_2 dateSet = new YL4.q6MTj_2(dateEntries, StringDecoder.decode(""));
        dateSet.s5Ck = axisDependency;
        dateSet.zp(RRg4Wy.H5KSG_2.q6MTj(AppContext.getContext(), 2131099759));
        dateSet.l6p(10.0F);
        dateSet.Intcu(RRg4Wy.H5KSG_2.q6MTj(AppContext.getContext(), 2131100568));
        dateSet.Raw = 0;
        dateSet.Sa9dK = true;
        dateSet.JUBz = false;

        // only data sets that have entries are returned
        ArrayList dataSets = new ArrayList<>();
        if (!normalEntries.isEmpty()) {
            dataSets.add(normalSet);
        }
        if (!underweightEntries.isEmpty()) {
            dataSets.add(underweightSet);
        }
        if (!overweightEntries.isEmpty()) {
            dataSets.add(overweightSet);
        }
        if (!obese1Entries.isEmpty()) {
            dataSets.add(obese1Set);
        }
        if (!obese2Entries.isEmpty()) {
            dataSets.add(obese2Set);
        }
        if (!obese3Entries.isEmpty()) {
            dataSets.add(obese3Set);
        }
        if (!dateEntries.isEmpty()) {
            dataSets.add(dateSet);
        }
        return dataSets;
    }
}
