/*
 * Watches a stream of timed samples for peaks that rise more than threshold c above a level read
 * from source d. A peak is counted once the signal falls back below that level. Samples are kept
 * as nodes in a linked list from m to n covering the last b time units, and removed nodes are
 * recycled through the pool in a. After each sample, p holds counted peaks per 1e9 time units over
 * the list, and q holds their mean height.
 */
package com.startapp.a;

public final class e_2 {

    /**
     * Within this class, a_2 and b_2 name the nested node and pool types. The level source d is
     * the outer com.startapp.a.b_2, written out in full.
     */
    public final b_2 a;
    public a_2 m;
    public a_2 n;
    /**
     * g, f and e hold the newest, previous and oldest of the last three values; i and h hold the
     * newest and previous times.
     */
    public double g;
    public double f;

    public int o;
    public double r;

    public double e;
    public double j;
    public long k;

    public long i;
    public long h;
    /**
     * l is the time of the last counted peak. o and r are the count and summed heights of counted
     * peaks still in the list.
     */
    public long l;
    public double q;
    public double p;

    public final long b;
    public final double c;
    public final com.startapp.a.b_2 d;


    public static final class a_2 {
        public double e;
        public int d;
        public long c;
        public long b;
        public a_2 a;
    }

    public static final class b_2 {
        public a_2 a;

        public b_2() {
        }

        /**
         * Reuses the top pooled node after clearing its fields, or allocates one when the pool is
         * empty.
         */
        public final a_2 a() {
            a_2 node;
            if (this.a == null) {
                node = new a_2();
            } else {
                node = this.a;
                this.a = node.a;
                node.a = null;
                node.b = 0L;
                node.c = 0L;
                node.d = 0;
                node.e = 0.0;
            }
            return node;
        }

        /**
         * Pushes a node onto the pool; the caller must already have unlinked it.
         */
        public final void a(a_2 node) {
            node.a = this.a;
            this.a = node;
        }
    }

    public e_2(double windowSeconds, double threshold, com.startapp.a.b_2 source) {
        this.a = new b_2();
        // The window is stored as windowSeconds times 1e9; 2.0 gives 2,000,000,000.
        this.b = (long) (windowSeconds * 1.0E9d);
        this.c = threshold;
        this.d = source;
    }

    public final double a() {
        return this.p;
    }

    public final double b() {
        return this.q;
    }

    public final void a(long time, double value) {
        this.e = this.f;
        this.f = this.g;
        this.g = value;
        this.h = this.i;
        this.i = time;
        long cutoff = time - this.b;
        // Drop nodes that fell out of the time window, always keeping at least one.
        while (this.m != null && this.m.b < cutoff && this.m.a != null && this.m.a.b < cutoff) {
            a_2 node = this.m;
            this.m = node.a;
            // The evicted node's count and height leave the totals, so o and r cover only listed
            // nodes.
            this.o -= node.d;
            this.r -= node.e;
            this.a.a(node);
        }
        a_2 node = this.a.a();
        node.b = this.i;
        // node.c takes the last peak time as it was before this sample.
        node.c = this.l;
        double level = this.d.a();
        // f is a local maximum at time h. Its height above the level is remembered when that
        // height exceeds c.
        if (this.e < this.f && this.f > this.g && this.f - level > this.c) {
            this.j = this.f - level;
            this.k = this.h;
        }
        // The signal crossed below the level between the last two samples. k > l means the
        // remembered peak is newer than the last counted one, so each peak counts once.
        if (this.f > level && level > this.g && this.k > this.l) {
            this.l = this.i;
            node.d = 1;
            node.e = this.j;
        }
        this.o += node.d;
        this.r += node.e;
        if (this.n == null) {
            this.m = node;
        } else {
            this.n.a = node;
        }
        this.n = node;
        long span = this.l - this.m.c;
        if (span > 0) {
            // For example, 3 counted peaks over a span of 1.5e9 give p = 2.0. When the span is
            // zero or less, p keeps its previous value.
            this.p = ((double) this.o) / (((double) span) / 1.0E9d);
        }
        if (this.o > 0) {
            this.q = this.r / ((double) this.o);
        } else {
            // With no counted peaks in the window, the mean height is 0.
            this.q = 0.0d;
        }
    }
}
