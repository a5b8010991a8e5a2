/*
 * Classifies blood-sugar readings through ChartMath.levelOf at values near the bounds, in both
 * units, then checks how a record's body metrics print those bounds.
 */
package chart;

import static org.junit.Assert.assertEquals;

import app.model.BodyMetrics;
import app.model.BsRecord;

import config.UnitSystem;

import org.junit.Test;

public class BsLevelTest {
    private static BsLevel level(float value, UnitSystem unit) {
        return ChartMath.levelOf(ChartMath.INSTANCE, new BsRecord(value, unit.id, 0L, 0));
    }

    @Test
    public void readingsAreSortedAgainstTheConditionsBoundsInItsUnit() {
        // 70 is LOW but 72, the low bound printed below, is already NORMAL. Likewise 126, the
        // printed high bound, is already HIGH, so each bound falls in the band above it.
        assertEquals(BsLevel.LOW, level(70f, UnitSystem.MG_DL));
        assertEquals(BsLevel.NORMAL, level(72f, UnitSystem.MG_DL));
        assertEquals(BsLevel.MILD_HIGH, level(110f, UnitSystem.MG_DL));
        assertEquals(BsLevel.HIGH, level(126f, UnitSystem.MG_DL));
        assertEquals(BsLevel.NORMAL, level(5.0f, UnitSystem.MMOL_L));
        assertEquals(BsLevel.HIGH, level(8.0f, UnitSystem.MMOL_L));
    }

    @Test
    public void aConditionShowsItsLowBoundAsLowAndItsHighBoundAsHigh() {
        BodyMetrics condition = new BsRecord(100f, UnitSystem.MG_DL.id, 0L, 0).getBodyMetrics();
        // The bounds are printed with one decimal place in the unit passed in.
        assertEquals("72.0", condition.formatLow(UnitSystem.MG_DL.id));
        assertEquals("126.0", condition.formatHigh(UnitSystem.MG_DL.id));
    }
}
