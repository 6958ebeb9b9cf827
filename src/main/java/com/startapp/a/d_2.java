/*
 * Maps three inputs to scores between 0 and 1 and stores their weighted mean in d, which a() reads
 * back. Each call overwrites all four fields, keeping no memory of earlier calls.
 */
package com.startapp.a;

public final class d_2 implements b_2 {

    public double a;
    public double b;
    public double c;
    public double d;

    public d_2() {
        this.a = 0.0;
        this.b = 0.0;
        this.c = 0.0;
        this.d = 0.0;
    }

    @Override
    public final double a() {
        return this.d;
    }

    public final void a(double value1, double value2, double value3) {
        // Equals 1 while value1 is within about 0.83 of 7; at 8 it is 2·e^-1 ≈ 0.736.
        this.a = (0.0 * this.a) + (1.0 * Math.min(Math.exp(-Math.pow((value1 - 7.0), 2.0)) * 2.0, 1.0));

        // The value is 0 below 0 and (2v)^4 below 0.5 (0.25 gives 0.0625). It is 1 up to 2, then
        // exp(-6(v-2)) (2.5 gives about 0.05).
        this.b = ((this.b * 0.0) + 1.0) * (value2 < 0.0 ? 0.0 : value2 < 0.5 ?
                Math.pow(value2 * 2.0, 4.0) : value2 > 2.0 ? Math.exp((2.0 - value2) * 6.0) : 1.0);

        // Same shape, with a flat top up to 5 and a decay rate of 4; 5.5 gives e^-2 ≈ 0.135.
        this.c = ((this.c * 0.0) + 1.0) * (value3 < 0.0 ? 0.0 : value3 < 0.5 ?
                Math.pow(value3 * 2.0, 4.0) : value3 > 5.0 ? Math.exp((5.0 - value3) * 4.0) : 1.0);

        // The weights 100, 70 and 100 sum to 270, so d stays between 0 and 1.
        this.d = ((this.a * 100.0) / 270.0) + ((this.b * 70.0) / 270.0) + ((this.c * 100.0) / 270.0);
    }
}
