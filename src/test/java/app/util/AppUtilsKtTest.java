/*
 * Checks two helpers. The first is the run penalty counted over a ByteMatrix. The second is
 * throwOnFailure, which lets plain values pass and rethrows the exception held by a failure.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.zxing.qrcode.encoder.ByteMatrix;

import org.junit.Test;

public class AppUtilsKtTest {
    @Test
    public void runPenaltyCountsRunsOfFiveOrMoreInRowsOrColumns() {
        // ByteMatrix takes width then height, and set takes x then y. The grid of ones is
        // therefore 7 wide and 2 tall, and gets a single 0 at the end of its second row.
        ByteMatrix matrix = new ByteMatrix(7, 2);
        matrix.clear((byte) 1);
        matrix.set(6, 1, 0);
        // Row 0: a run of 7 (3 + 2); row 1: a run of 6 (3 + 1); columns are 2 long.
        assertEquals(9, AppUtilsKt.countRunPenalty(matrix, true));
        assertEquals(0, AppUtilsKt.countRunPenalty(matrix, false));
    }

    @Test
    public void throwOnFailureRethrowsTheFailuresException() {
        IllegalStateException cause = new IllegalStateException();
        // A value that is not a failure returns normally.
        AppUtilsKt.throwOnFailure("value");
        try {
            AppUtilsKt.throwOnFailure(AppUtilsKt.failureOf(cause));
            fail();
        } catch (IllegalStateException e) {
            assertSame(cause, e);
        }
    }
}
