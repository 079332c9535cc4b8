/*
 * Wraps an AdSize built from a width and height, and delegates equals, hashCode and toString to
 * it, so two wrappers compare equal exactly when their AdSize values do. The static block builds
 * six sizes when the class loads and keeps none of them.
 */
package unnamed;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class BannerAdSize {
    public final AdSize adSize;

    static {
        new BannerAdSize(-1, -2);
        new BannerAdSize(320, 50);
        new BannerAdSize(300, 250);
        new BannerAdSize(468, 60);
        new BannerAdSize(728, 90);
        new BannerAdSize(160, 600);
    }

    // Public constructor: creates an AdSize with the given dimensions
    public BannerAdSize(int width, int height) {
        adSize = new AdSize(width, height);
    }
    
    @Override
    public final boolean equals(Object other) {
        
        // instanceof is false for null, so equals(null) returns false.
        if(!(other instanceof BannerAdSize)) {
            return false;
        }
        
        BannerAdSize otherBannerAdSize = (BannerAdSize)other;
        return this.adSize.equals(otherBannerAdSize.adSize);
    }

    @Override
    public final int hashCode()  {
        return this.adSize.hashCode();
    }

    @Override
    public final String toString() {
        return this.adSize.toString();
    }
}
