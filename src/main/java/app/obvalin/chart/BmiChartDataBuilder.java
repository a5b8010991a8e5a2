/*
 * Builds the bar data for the BMI chart from a list of body profiles. A first pass finds the
 * highest BMI to place date labels above every bar; a second pass gives record i the x slot i,
 * sorts its bar into a set by BMI category and adds a date entry whenever the day changes. The
 * category sets share one styling except for colour, and only the non-empty sets are returned, in
 * a fixed order with the date set last.
 */
package app.obvalin.chart;

import com.health.app.obvalin.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import app.chartview.ChartDrawSettings;
import app.chartview.IndexedEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import app.model.BodyProfile;
import strings.StringDecoder;
import common.AppContext;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body with no suspension point: it runs straight through in invokeSuspend and returns
 * the list of sets as its result.
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BMICharManager$createChartData$2", f = "BMICharManager.kt", l = {}, m = "invokeSuspend")
public final class BmiChartDataBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    // The records to chart, read by index; x slot i belongs to element i, and a day's records must
    // sit next to each other to share one date label.
    public final List<BodyProfile> chartBpList;

    public final BMIChartManager manager;

    public BmiChartDataBuilder(List<BodyProfile> chartBpList, BMIChartManager manager, Continuation<? super BmiChartDataBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.chartBpList = chartBpList;
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a fresh instance over the same list and manager, bound to the given completion;
        // this runs before the body does.
        return (Continuation<Unit>) (Continuation) new BmiChartDataBuilder(this.chartBpList, this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body at once: create, then invokeSuspend with Unit as the first result.
        return ((BmiChartDataBuilder) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        // One entry list per drawn set; ordinals 0 and 1 both go to underweightEntries, so there
        // are six category lists plus the dates.
        ArrayList normalEntries = new ArrayList<>();
        ArrayList underweightEntries = new ArrayList<>();
        ArrayList overweightEntries = new ArrayList<>();
        ArrayList obese1Entries = new ArrayList<>();
        ArrayList obese2Entries = new ArrayList<>();
        ArrayList obese3Entries = new ArrayList<>();
        ArrayList dateEntries = new ArrayList<>();

        // date labels are drawn 20 above the highest BMI
        int size = chartBpList.size();
        // Starts at 0, so an empty list gives labelY 20 and, further down, an empty result.
        float maxBmi = 0.0F;
        for (int i = 0; i < size; i++) {
            float bmi = chartBpList.get(i).bmi();
            if (maxBmi < bmi) {
                maxBmi = bmi;
            }
        }
        // Example: BMIs 22.5, 31.2 and 27.0 give maxBmi 31.2, so every date entry sits at y 51.2.
        float labelY = maxBmi + 20.0F;

        int count = chartBpList.size();
        for (int i = 0; i < count; i++) {
            BodyProfile profile = chartBpList.get(i);
            float bmi = profile.bmi();
            int previous = i - 1;
            boolean newDay;
            // Only the neighbour is compared, by formatted date string: days A, A, B put date
            // entries at x 0 and 2, while A, B, A would give A a second label at x 2. Index 0 has
            // no neighbour and always starts a day.
            if (previous >= 0 && Intrinsics.areEqual(ChartUtils.formatDate(chartBpList.get(i).measuredAt, StringDecoder.decode("")),
                    ChartUtils.formatDate(chartBpList.get(previous).measuredAt, StringDecoder.decode("")))) {
                newDay = false;
            } else {
                newDay = true;
            }
            if (newDay) {
                // The date entry shares the x slot of the day's first record.
                IndexedEntry dateEntry = new IndexedEntry(i, labelY);
                dateEntry.label = ChartUtils.formatDate(profile.measuredAt, StringDecoder.decode(""));
                dateEntries.add(dateEntry);
            }
            // The bar's height is the record's own BMI, at x slot i.
            IndexedEntry entry = new IndexedEntry(i, bmi);
            // Sorts the bar by the category's ordinal; an ordinal above 6 falls to default and the
            // record gets no bar, though a new day still gets its date entry.
            switch (profile.bmiCategory().ordinal()) {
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

        // Every category set is styled alike: left axis, bold black values at size 16, no icons,
        // highlight alpha 0 so a tapped bar is not tinted; only the colour resource differs.
        BarDataSet normalSet = new BarDataSet(normalEntries, StringDecoder.decode(""));
        YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
        normalSet.setAxisDependency(axisDependency);
        normalSet.setValueTextColor(Color.BLACK);
        normalSet.setValueTextSize(16.0F);
        normalSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        normalSet.setValueFormatter(new ChartDrawSettings(false));
        normalSet.setColor(AppContext.getColor(R.color.chart_level_normal));
        normalSet.setHighLightAlpha(0);
        normalSet.setDrawValues(true);
        normalSet.setDrawIcons(false);

        BarDataSet underweightSet = new BarDataSet(underweightEntries, StringDecoder.decode(""));
        underweightSet.setAxisDependency(axisDependency);
        underweightSet.setValueTextColor(Color.BLACK);
        underweightSet.setValueTextSize(16.0F);
        underweightSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        underweightSet.setValueFormatter(new ChartDrawSettings(false));
        underweightSet.setColor(AppContext.getColor(R.color.chart_level_low));
        underweightSet.setHighLightAlpha(0);
        underweightSet.setDrawValues(true);
        underweightSet.setDrawIcons(false);

        BarDataSet overweightSet = new BarDataSet(overweightEntries, StringDecoder.decode(""));
        overweightSet.setAxisDependency(axisDependency);
        overweightSet.setValueTextColor(Color.BLACK);
        overweightSet.setValueTextSize(16.0F);
        overweightSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        overweightSet.setValueFormatter(new ChartDrawSettings(false));
        overweightSet.setColor(AppContext.getColor(R.color.chart_level_elevated));
        overweightSet.setHighLightAlpha(0);
        overweightSet.setDrawValues(true);
        overweightSet.setDrawIcons(false);

        BarDataSet obese1Set = new BarDataSet(obese1Entries, StringDecoder.decode(""));
        obese1Set.setAxisDependency(axisDependency);
        obese1Set.setValueTextColor(Color.BLACK);
        obese1Set.setValueTextSize(16.0F);
        obese1Set.setValueTypeface(Typeface.DEFAULT_BOLD);
        obese1Set.setValueFormatter(new ChartDrawSettings(false));
        obese1Set.setColor(AppContext.getColor(R.color.chart_level_stage_1));
        obese1Set.setHighLightAlpha(0);
        obese1Set.setDrawValues(true);
        obese1Set.setDrawIcons(false);

        BarDataSet obese2Set = new BarDataSet(obese2Entries, StringDecoder.decode(""));
        obese2Set.setAxisDependency(axisDependency);
        obese2Set.setValueTextColor(Color.BLACK);
        obese2Set.setValueTextSize(16.0F);
        obese2Set.setValueTypeface(Typeface.DEFAULT_BOLD);
        obese2Set.setValueFormatter(new ChartDrawSettings(false));
        obese2Set.setColor(AppContext.getColor(R.color.chart_level_stage_2));
        obese2Set.setHighLightAlpha(0);
        obese2Set.setDrawValues(true);
        obese2Set.setDrawIcons(false);

        BarDataSet obese3Set = new BarDataSet(obese3Entries, StringDecoder.decode(""));
        obese3Set.setAxisDependency(axisDependency);
        obese3Set.setValueTextColor(Color.BLACK);
        obese3Set.setValueTextSize(16.0F);
        obese3Set.setValueTypeface(Typeface.DEFAULT_BOLD);
        obese3Set.setValueFormatter(new ChartDrawSettings(false));
        obese3Set.setColor(AppContext.getColor(R.color.chart_level_crisis));
        obese3Set.setHighLightAlpha(0);
        obese3Set.setDrawValues(true);
        obese3Set.setDrawIcons(false);

        // The date set has its own look: its own text colour, value size 10, clear_background as
        // its bar colour, and no value formatter of its own.
        BarDataSet dateSet = new BarDataSet(dateEntries, StringDecoder.decode(""));
        dateSet.setAxisDependency(axisDependency);
        dateSet.setValueTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
        dateSet.setValueTextSize(10.0F);
        dateSet.setColor(ContextCompat.getColor(AppContext.getContext(), R.color.clear_background));
        dateSet.setHighLightAlpha(0);
        dateSet.setDrawValues(true);
        dateSet.setDrawIcons(false);

        // only data sets that have entries are returned
        ArrayList dataSets = new ArrayList<>();
        // The order is fixed (normal, underweight, overweight, obese 1 to 3, dates), but empty
        // sets are dropped, so a set's index in the result shifts with the data and callers cannot
        // find a category by position.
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
        // The raw list holds BarDataSet objects only and becomes the coroutine's result.
        return dataSets;
    }
}
