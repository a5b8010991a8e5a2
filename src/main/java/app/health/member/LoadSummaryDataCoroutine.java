/*
 * Produces the blood sugar summary rows for one member, or for everyone when userId equals
 * RecordIds.ALL.id: the latest reading, then averages over the last three days, this week, this
 * month, this year and all time. Each row is a SummaryItem tagged with the unit id read from a
 * cached preference. The five averages repeat one pattern: compute a window with Calendar, query
 * by window and member, pass each value through ChartMath.convert, and divide the sum by the
 * count. invoke copies the instance via create and runs invokeSuspend, which queries without
 * suspending.
 */
package app.health.member;

import com.health.app.obvalin.R;
import chart.ChartMath;
import common.AppContext;
import util.ChartUtils;
import core.CachedValue;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import app.model.BsRecord;
import strings.StringDecoder;
import types.RecordIds;
import ui.SummaryItem;
import config.UnitSystem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

@DebugMetadata(c = "com.health.app.obvalin.libs.room.member.BloodSugarDataMember$loadSummaryData$2", f = "BloodSugarDataMember.kt", l = {}, m = "invokeSuspend")
public final class LoadSummaryDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BloodSugarDataMember member;
   public final long userId;

   public LoadSummaryDataCoroutine(long userId, BloodSugarDataMember member, Continuation completion) {
      super(2, completion);
      this.member = member;
      this.userId = userId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadSummaryDataCoroutine(this.userId, this.member, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadSummaryDataCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The preference defaults to 0 when unset, and ChartMath.unitOf maps its int to the
      // UnitSystem whose id labels every row below.
      CachedValue unitPref = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), 0);
      UnitSystem unit = ChartMath.unitOf(((Number) unitPref.get()).intValue());
      ArrayList items = new ArrayList<>();
      BloodSugarDataMember member = this.member;
      long userId = this.userId;

      // latest record
      String latestLabel = AppContext.getString(R.string.bs_summary_latest);
      RecordIds all = RecordIds.ALL;
      BsRecord latest;
      // Only an exact match with RecordIds.ALL.id reads across all members; any other id is
      // treated as a member id.
      if (all.id == userId) {
         latest = member.dao.getLatest();
      } else {
         latest = member.dao.getLatestByMember(userId);
      }
      // A null latest record gives 0.0; otherwise the reading is passed through ChartMath.convert
      // with its own stored unit.
      float latestValue = latest != null ? ChartMath.convert(latest.unit, latest.value, null) : 0.0F;
      items.add(new SummaryItem(unit.id, latestLabel, latestValue));

      // average from the start of the day three days ago until now
      String threeDaysLabel = AppContext.getString(R.string.bs_summary_three_days);
      Calendar threeDaysStart = Calendar.getInstance();
      threeDaysStart.setTime(new Date());
      // Calendar field 6 is DAY_OF_YEAR, so this steps back three days, rolling across month and
      // year boundaries; fields 11 to 14 then zero the hour, minute, second and millisecond.
      // Example: on the 10th at 15:30 the window starts on the 7th at 00:00:00.000.
      threeDaysStart.add(6, -3);
      threeDaysStart.set(11, 0);
      threeDaysStart.set(12, 0);
      threeDaysStart.set(13, 0);
      threeDaysStart.set(14, 0);
      long threeDaysFrom = threeDaysStart.getTime().getTime();
      // The end bound comes from ChartUtils.endTime() rather than the current instant, unlike the
      // start, which is derived here from now.
      long threeDaysTo = ChartUtils.endTime();
      ArrayList threeDaysRecords;
      if (all.id == userId) {
         threeDaysRecords = member.dao.getBetween(threeDaysFrom, threeDaysTo);
      } else {
         threeDaysRecords = member.dao.getBetweenByMember(userId, threeDaysFrom, threeDaysTo);
      }
      // Empty results become null so the branch below falls to 0.0 instead of dividing by a size
      // of zero, which for floats would give NaN.
      if (threeDaysRecords.isEmpty()) {
         threeDaysRecords = null;
      }
      float threeDaysAverage;
      if (threeDaysRecords != null) {
         Iterator iterator = threeDaysRecords.iterator();
         float sum = 0.0F;
         while (iterator.hasNext()) {
            BsRecord record = (BsRecord) iterator.next();
            // Summed as a float in record order; each reading is passed through ChartMath.convert
            // with its own stored unit before it is added.
            sum += ChartMath.convert(record.unit, record.value, null);
         }
         // Plain arithmetic mean: readings 5.0, 6.0 and 7.0 give 18.0 / 3 = 6.0.
         threeDaysAverage = sum / threeDaysRecords.size();
      } else {
         threeDaysAverage = 0.0F;
      }
      items.add(new SummaryItem(unit.id, threeDaysLabel, threeDaysAverage));

      // average of the current week, Monday to Sunday
      String weekLabel = AppContext.getString(R.string.bs_summary_week);
      Calendar weekStart = Calendar.getInstance();
      weekStart.setTime(new Date());
      // The values 2 and 1 are Calendar.MONDAY and SUNDAY, and field 7 is DAY_OF_WEEK; with Monday
      // as first day, setting MONDAY lands on the Monday of the current week whatever the locale
      // default. Example: on a Wednesday the window runs from the Monday before at midnight to the
      // Sunday after at 23:59:59.999.
      weekStart.setFirstDayOfWeek(2);
      weekStart.set(7, 2);
      weekStart.set(11, 0);
      weekStart.set(12, 0);
      weekStart.set(13, 0);
      weekStart.set(14, 0);
      long weekFrom = weekStart.getTime().getTime();
      Calendar weekEnd = Calendar.getInstance();
      weekEnd.setTime(new Date());
      weekEnd.setFirstDayOfWeek(2);
      // A separate Calendar is used so the end computation starts again from now rather than from
      // the Monday already set above.
      weekEnd.set(7, 1);
      weekEnd.set(11, 23);
      weekEnd.set(12, 59);
      weekEnd.set(13, 59);
      weekEnd.set(14, 999);
      long weekTo = weekEnd.getTime().getTime();
      ArrayList weekRecords;
      if (RecordIds.ALL.id == userId) {
         weekRecords = member.dao.getBetween(weekFrom, weekTo);
      } else {
         weekRecords = member.dao.getBetweenByMember(userId, weekFrom, weekTo);
      }
      if (weekRecords.isEmpty()) {
         weekRecords = null;
      }
      float weekAverage;
      if (weekRecords != null) {
         Iterator iterator = weekRecords.iterator();
         float sum = 0.0F;
         while (iterator.hasNext()) {
            BsRecord record = (BsRecord) iterator.next();
            sum += ChartMath.convert(record.unit, record.value, null);
         }
         weekAverage = sum / weekRecords.size();
      } else {
         weekAverage = 0.0F;
      }
      items.add(new SummaryItem(unit.id, weekLabel, weekAverage));

      // average of the current month
      String monthLabel = AppContext.getString(R.string.bs_summary_month);
      Calendar monthStart = Calendar.getInstance();
      monthStart.setTime(new Date());
      // Field 5 is DAY_OF_MONTH; getActualMinimum gives 1 and getActualMaximum the month's real
      // length, such as 28 or 29 in February and 31 in March.
      monthStart.set(5, monthStart.getActualMinimum(5));
      monthStart.set(11, 0);
      monthStart.set(12, 0);
      monthStart.set(13, 0);
      monthStart.set(14, 0);
      long monthFrom = monthStart.getTime().getTime();
      Calendar monthEnd = Calendar.getInstance();
      monthEnd.setTime(new Date());
      monthEnd.set(5, monthEnd.getActualMaximum(5));
      monthEnd.set(11, 23);
      monthEnd.set(12, 59);
      monthEnd.set(13, 59);
      monthEnd.set(14, 999);
      long monthTo = monthEnd.getTime().getTime();
      ArrayList monthRecords;
      if (RecordIds.ALL.id == userId) {
         monthRecords = member.dao.getBetween(monthFrom, monthTo);
      } else {
         monthRecords = member.dao.getBetweenByMember(userId, monthFrom, monthTo);
      }
      if (monthRecords.isEmpty()) {
         monthRecords = null;
      }
      float monthAverage;
      if (monthRecords != null) {
         Iterator iterator = monthRecords.iterator();
         float sum = 0.0F;
         while (iterator.hasNext()) {
            BsRecord record = (BsRecord) iterator.next();
            sum += ChartMath.convert(record.unit, record.value, null);
         }
         monthAverage = sum / monthRecords.size();
      } else {
         monthAverage = 0.0F;
      }
      items.add(new SummaryItem(unit.id, monthLabel, monthAverage));

      // average of the current year
      String yearLabel = AppContext.getString(R.string.bs_summary_year);
      Calendar yearStart = Calendar.getInstance();
      yearStart.setTime(new Date());
      // Field 6 is DAY_OF_YEAR, so the window covers day 1 through day 365, or 366 in a leap year,
      // of the current year.
      yearStart.set(6, yearStart.getActualMinimum(6));
      yearStart.set(11, 0);
      yearStart.set(12, 0);
      yearStart.set(13, 0);
      yearStart.set(14, 0);
      long yearFrom = yearStart.getTime().getTime();
      Calendar yearEnd = Calendar.getInstance();
      yearEnd.setTime(new Date());
      yearEnd.set(6, yearEnd.getActualMaximum(6));
      yearEnd.set(11, 23);
      yearEnd.set(12, 59);
      yearEnd.set(13, 59);
      yearEnd.set(14, 999);
      long yearTo = yearEnd.getTime().getTime();
      ArrayList yearRecords;
      if (RecordIds.ALL.id == userId) {
         yearRecords = member.dao.getBetween(yearFrom, yearTo);
      } else {
         yearRecords = member.dao.getBetweenByMember(userId, yearFrom, yearTo);
      }
      if (yearRecords.isEmpty()) {
         yearRecords = null;
      }
      float yearAverage;
      if (yearRecords != null) {
         Iterator iterator = yearRecords.iterator();
         float sum = 0.0F;
         while (iterator.hasNext()) {
            BsRecord record = (BsRecord) iterator.next();
            sum += ChartMath.convert(record.unit, record.value, null);
         }
         yearAverage = sum / yearRecords.size();
      } else {
         yearAverage = 0.0F;
      }
      items.add(new SummaryItem(unit.id, yearLabel, yearAverage));

      // average of all records
      String totalLabel = AppContext.getString(R.string.bs_summary_all);
      ArrayList allRecords;
      // Unlike the other windows this one has no time bound: getAll or getAllByMember is asked for
      // every stored reading.
      if (userId == RecordIds.ALL.id) {
         allRecords = member.dao.getAll();
      } else {
         allRecords = member.dao.getAllByMember(userId);
      }
      if (allRecords.isEmpty()) {
         allRecords = null;
      }
      float totalAverage;
      if (allRecords != null) {
         Iterator iterator = allRecords.iterator();
         float sum = 0.0F;
         while (iterator.hasNext()) {
            BsRecord record = (BsRecord) iterator.next();
            sum += ChartMath.convert(record.unit, record.value, null);
         }
         totalAverage = sum / allRecords.size();
      } else {
         totalAverage = 0.0F;
      }
      items.add(new SummaryItem(unit.id, totalLabel, totalAverage));
      // The list always holds exactly six items in the fixed order latest, three days, week,
      // month, year, all.
      return items;
   }
}
