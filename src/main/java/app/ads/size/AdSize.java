/*
 * Wraps a SizeSpec and offers named preset sizes. Equality, hashing and the text form all delegate
 * to the wrapped spec, so two AdSize objects compare equal exactly when their specs do.
 */
package app.ads.size;

import androidx.annotation.RecentlyNonNull;

import sizes.SizeSpec;

@Deprecated
public final class AdSize {
    @RecentlyNonNull
    public static final AdSize FULL_WIDTH = new AdSize(-1, -2);
    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(320, 50);
    @RecentlyNonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    @RecentlyNonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    @RecentlyNonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    @RecentlyNonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);

    /**
     * Every member below reads this field, and both constructors assign it.
     */
    public final SizeSpec adSize;

    public AdSize(int width, int height) {
        adSize = new SizeSpec(width, height);
    }

    /**
     * Stores the given reference directly; this constructor makes no copy of it.
     */
    public AdSize(@RecentlyNonNull SizeSpec size) {
        adSize = size;
    }

    @Override
    public final boolean equals(@RecentlyNonNull Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof AdSize)) {
            return false;
        }
        AdSize other = (AdSize) obj;
        return adSize.equals(other.adSize);
    }

    @Override
    public final int hashCode() {
        return adSize.hashCode();
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        // The text form is the spec's description field rather than a string built from the width
        // and height.
        return adSize.description;
    }
}
