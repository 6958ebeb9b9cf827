/*
 * Wraps the Google Mobile Ads size type and offers the standard ad sizes as constants. Each
 * constant goes through the three-argument constructor, which builds the inner Google size from
 * the width and height.
 */
package c.f.a;

import androidx.annotation.RecentlyNonNull;

/**
 * Immutable width and height pair. Equality, hash and text all come from the wrapped size.
 */
@Deprecated
public final class AdSize {
    @RecentlyNonNull
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "mb");
    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(320, 50, "mb");
    @RecentlyNonNull
    public static final AdSize IAB_MRECT = new AdSize(300, 250, "as");
    @RecentlyNonNull
    public static final AdSize IAB_BANNER = new AdSize(468, 60, "as");
    @RecentlyNonNull
    public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90, "as");
    @RecentlyNonNull
    public static final AdSize IAB_WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
    /**
     * Set once by the constructor that takes an existing Google size; the three-argument
     * constructor passes its new size through here.
     */
    public final com.google.android.gms.ads.AdSize adSize;

    public AdSize(int width, int height, String type) {
        this(new com.google.android.gms.ads.AdSize(width, height));
    }
    public AdSize(@RecentlyNonNull com.google.android.gms.ads.AdSize size) {
        this.adSize = size;
    }
    @Override
    public boolean equals(@RecentlyNonNull Object object) {
        // A null or other-typed argument fails instanceof and gives false rather than throwing.
        if (!(object instanceof AdSize)) {
            return false;
        }
        AdSize other = (AdSize) object;
        return this.adSize.equals(other.adSize);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so wrappers of equal Google sizes give equal hashes.
        return this.adSize.hashCode();
    }
    @Override
    @RecentlyNonNull
    public String toString() {
        return this.adSize.toString();
    }

}
