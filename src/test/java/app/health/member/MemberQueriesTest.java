/*
 * Tests how the heart-rate and blood-sugar member classes choose DAO queries, using a reflective
 * proxy DAO that answers by method name instead of a database. Each coroutine object runs through
 * runBlocking, and its result shows which DAO method ran. An int query's number shows whether it
 * took a key. A list holding a method name shows which list query was called. getAll and
 * getBetween queries filter the supplied records by time and member.
 */
package app.health.member;

import static org.junit.Assert.assertEquals;

import app.model.BsRecord;
import app.storage.HeartRateDao;
import app.storage.BloodSugarDao;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import measure.MeasureType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import types.RecordIds;
import ui.SummaryItem;

@RunWith(RobolectricTestRunner.class)
public class MemberQueriesTest {
    /** A DAO answering each query by its name: the whole table's queries 1, a type's or member's 100 + its key. */
    @SuppressWarnings("unchecked")
    private static <T> T dao(Class<T> type, List<BsRecord> records) {
        // Every interface method lands here, and the answer depends only on the method's name,
        // return type and arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getReturnType() == int.class) {
                // A no-argument int query returns 1 and a keyed one returns 100 plus its first
                // argument, so type 2 yields 102 and the whole-table call yields 1.
                return args == null ? 1 : 100 + ((Number) args[0]).intValue();
            }
            if (name.equals("getLatest") || name.equals("getLatestByMember")) {
                return records.get(0);
            }
            ArrayList<Object> list = new ArrayList<>();
            if (name.startsWith("getBetween") || name.startsWith("getAll")) {
                boolean between = name.startsWith("getBetween");
                // Range queries take their bounds from the last two arguments, while getAll
                // queries use 0 to Long.MAX_VALUE so every record passes the time test.
                long from = between ? (Long) args[args.length - 2] : 0, to = between ? (Long) args[args.length - 1] : Long.MAX_VALUE;
                for (BsRecord r : records) {
                    // With no arguments or exactly two (just the range), no member filter applies;
                    // otherwise the first argument must equal the record's memberId.
                    if (r.time >= from && r.time <= to && (args == null || args.length == 2 || r.memberId == (Long) args[0])) {
                        list.add(r);
                    }
                }
                return list;
            }
            // Any other list query returns a one-element list holding its own name, which the
            // limit-data asserts compare against.
            list.add(name);
            return list;
        });
    }

    private static Object run(Function2<Object, Object, Object> job) throws InterruptedException {
        // The raw cast lets the coroutine object be passed as the suspend block; runBlocking waits
        // for it to finish and returns its value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) job);
    }

    @Test
    public void heartRateQueriesTakeTheWholeTableForAllAndOnlyTheTypeOtherwise() throws Exception {
        // No records are needed, because every heart-rate query here is answered from the method
        // name and arguments alone.
        HeartRateMember member = new HeartRateMember(dao(HeartRateDao.class, null));
        int all = MeasureType.ALL.value;
        assertEquals(1, run(new LoadAvgBpmCoroutine(all, member, null)));
        assertEquals(102, run(new LoadMaxBpmCoroutine(2, member, null)));
        assertEquals(103, run(new LoadMinBpmCoroutine(3, member, null)));
        // Both calls pass the same limit of 7, so only the type decides between the whole-table
        // query and the by-type query.
        assertEquals(Arrays.asList("getLimitData"), run(new LoadLimitDataCoroutine(all, member, 7, null)));
        assertEquals(Arrays.asList("getLimitDataByType"), run(new LoadLimitDataCoroutine(0, member, 7, null)));
    }

    @Test
    public void bloodSugarSummaryAveragesOnlyTheReadingsInEachPeriodOfTheCondition() throws Exception {
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        // Members 5 and 6 have readings from now, and member 5 also has one from 400 days ago, so
        // only periods reaching that far back include the old 100 reading.
        List<BsRecord> records = Arrays.asList(new BsRecord(1, 120f, 0, now, 5), new BsRecord(2, 80f, 0, now, 6),
                new BsRecord(3, 100f, 0, now - 400 * day, 5));
        BloodSugarDataMember member = new BloodSugarDataMember(dao(BloodSugarDao.class, records));
        List<?> all = (List<?>) run(new LoadSummaryDataCoroutine(RecordIds.ALL.id, member, null));
        // Item 0's 120 equals the reading the proxy returns for the latest queries. Item 1's 100
        // is the mean of today's 120 and 80. Item 5's 100 is the mean of all three readings once
        // the period reaches 400 days back.
        assertEquals(6, all.size());
        assertEquals(120f, ((SummaryItem) all.get(0)).value, 0f);
        assertEquals(100f, ((SummaryItem) all.get(1)).value, 0f);
        assertEquals(100f, ((SummaryItem) all.get(5)).value, 0f);
        // Restricted to member 5, the same recent period holds only the 120 reading, so its
        // average is 120.
        List<?> fifth = (List<?>) run(new LoadSummaryDataCoroutine(5, member, null));
        assertEquals(120f, ((SummaryItem) fifth.get(1)).value, 0f);
    }
}
