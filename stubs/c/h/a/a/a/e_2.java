// Stand-in for an obfuscated math helper (c.h.a.a.a.e) that com.startapp.a.c_2 scores with:
// a logistic curve, and the same curve rescaled so that its value at a given floor maps to 0.
package c.h.a.a.a;

public final class e_2 {

    private e_2() {
    }

    /** Logistic curve around centre with the given steepness, between 0 and 1. */
    public static double a(double x, double centre, double steepness) {
        return 1.0 / (1.0 + Math.exp(-steepness * (x - centre)));
    }

    /** The curve rescaled from floor (its value at the lowest input) up to 1. */
    public static double a(double x, double centre, double steepness, double floor) {
        return (a(x, centre, steepness) - floor) / (1.0 - floor);
    }
}
