package c.f.a;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

/**
 * Immutable width and height pair. Equality, hash and text all come from a.
 */
@Deprecated
public final class c_2 {
    @RecentlyNonNull
    public static final c_2 b = new c_2(-1, -2, "mb");
    @RecentlyNonNull
    public static final c_2 c = new c_2(320, 50, "mb");
    @RecentlyNonNull
    public static final c_2 d = new c_2(300, 250, "as");
    @RecentlyNonNull
    public static final c_2 e = new c_2(468, 60, "as");
    @RecentlyNonNull
    public static final c_2 f = new c_2(728, 90, "as");
    @RecentlyNonNull
    public static final c_2 g = new c_2(160, 600, "as");
    public final AdSize a;

    public c_2(int width, int height, String type) {
        // The third argument is dropped, so instances with equal width and height are equal
        // whatever it was.
        this(new AdSize(width, height));
    }
    public c_2(@RecentlyNonNull AdSize size) {
        this.a = size;
    }
    @Override
    public boolean equals(@RecentlyNonNull Object object) {
        // Null and other types are unequal.
        if (!(object instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) object;
        return this.a.equals(other.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }
    @Override
    @RecentlyNonNull
    public String toString() {
        return this.a.toString();
    }

}
