/*
 * Wraps a per-instance ConcurrentHashMap; the static hex-digit pattern is compiled but never
 * stored.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.regex.Pattern;

public class HexPatternCache {
    public final ConcurrentHashMap cache;

    static {
        Pattern.compile("\\p{XDigit}+");
    }

    public HexPatternCache() {
        this.cache = new ConcurrentHashMap<>();
    }
}
