/*
 * Feeds two input values into exponential moving averages and keeps two further averages alongside
 * them. All four are passed through c.h.a.a.a.e_2.a with fixed parameters. The four results are
 * blended into a slowly moving score i, which a() returns.
 */
package com.startapp.a;

public final class c_2 implements b_2 {

    /**
     * Each constant is computed once with the same parameters the matching term uses in a(double,
     * double), which passes it back as the last argument.
     */
    public static final double a = c.h.a.a.a.e_2.a(0.0, 8.0, 2.0);
    public static final double b = c.h.a.a.a.e_2.a(0.0, 0.2, 20.0);
    public static final double c_4 = c.h.a.a.a.e_2.a(0.0, 0.2, 6.0);
    public static final double d = c.h.a.a.a.e_2.a(0.0, 0.4, 5.0);

    public double e;
    public double f;
    public double g;
    public double h;
    public double i;

    public c_2() {
    }

    public final void a(double value1, double value2) {
        // Exponential moving averages of the inputs, combined into a slowly moving weighted score.
        double decayed = this.e * 0.95;
        // 0.050000000000000044 is 1 - 0.95 as a double, so the two weights sum to one. For
        // example, from e = 0 with value1 = 10, e becomes 0.5.
        double weighted = 0.050000000000000044 * value1;
        this.e = decayed + weighted;
        this.f = (0.95 * this.f) + (0.050000000000000044 * value2);
        // g and h start at 0 and only ever take in Math.abs(0.0), so they stay 0.0.
        this.g = (this.g * 0.995) + (0.0050000000000000044 * Math.abs(0.0));
        this.h = (this.h * 0.995) + (0.0050000000000000044 * Math.abs(0.0));
        // The divisors give weights 0.4, 0.2, 0.2 and 0.2, which add up to 1.
        double score = ((c.h.a.a.a.e_2.a(this.e, 8.0, 2.0, a) * 2000.0) / 5000.0)
                + ((c.h.a.a.a.e_2.a(this.f, 0.2, 20.0, b) * 1000.0) / 5000.0)
                + ((c.h.a.a.a.e_2.a(this.g, 0.2, 6.0, c_4) * 1000.0) / 5000.0)
                + ((c.h.a.a.a.e_2.a(this.h, 0.4, 5.0, d) * 1000.0) / 5000.0);
        // Each call moves i only 0.05% of the way toward score. For example, from 0 with a score
        // of 1, i becomes 0.0005.
        this.i = (this.i * 0.9995) + (0.0004999999999999449 * score);
    }

    @Override
    public final double a() {
        return this.i;
    }
}
