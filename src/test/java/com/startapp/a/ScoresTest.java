package com.startapp.a;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ScoresTest {

    /**
     * Timestamps given to the peak counter are in nanoseconds, so one second is 10^9.
     */
    private static final long SECOND = 1000000000L;

    @Test
    public void movingAverageScoreRisesFromZeroToItsInputWeights() {
        c_2 score = new c_2();
        score.a(0.0, 0.0);
        assertEquals(0.0, score.a(), 1e-12);
        for (int n = 0; n < 20000; n++) {
            score.a(20.0, 1.0);
        }
        // Only the two fed terms (2000 + 1000 of 5000) can score; the other two stay at zero.
        assertEquals(0.6, score.a(), 1e-3);
    }

    @Test
    public void threeInputScoreStaysBetweenZeroAndOne() {
        d_2 score = new d_2();
        score.a(7.0, 1.0, 1.0);
        assertEquals(1.0, score.a(), 1e-12);
        score.a(7.0, 0.25, 1.0);
        // The divisor 270 is the sum of the three weights 100, 70 and 100.
        assertEquals((100.0 + 70.0 * 0.0625 + 100.0) / 270.0, score.a(), 1e-12);
        score.a(-50.0, -1.0, 100.0);
        assertEquals(0.0, score.a(), 1e-12);
    }

    @Test
    public void peaksAreCountedOnceAndLeaveTheWindow() {
        d_2 level = new d_2();
        level.a(7.0, 1.0, 1.0);
        e_2 peaks = new e_2(10.0, 0.5, level);
        double[] values = {0, 2, 0, 1.4, 0.5, 3, 0};
        for (int t = 0; t < values.length; t++) {
            // Samples fall one second apart, at 1 s through 7 s, so all sit inside the 10 s
            // window.
            peaks.a((t + 1) * SECOND, values[t]);
        }
        // Peaks 1 and 2 over the level count; 1.4 is no peak, so falling below after it counts nothing.
        assertEquals(2, peaks.o);
        assertEquals(1.5, peaks.b(), 1e-12);
        assertEquals(2.0 / 7.0, peaks.a(), 1e-12);
        peaks.a(20 * SECOND, 0.0);
        // The first peak fell out of the 10 s window; the second one's span starts at the first.
        assertEquals(1, peaks.o);
        assertEquals(2.0, peaks.b(), 1e-12);
        assertEquals(1.0 / 4.0, peaks.a(), 1e-12);
    }
}
