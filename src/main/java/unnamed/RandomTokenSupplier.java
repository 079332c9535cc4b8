/*
 * Supplier that creates a fresh random token on each get call and returns it Base64-encoded.
 */
package unnamed;

import android.util.Base64;

public final class RandomTokenSupplier implements com.google.common.base.h1 {
    @Override
    public final Object get() {
        byte[] randomTokenBytes = new byte[12];
        // Twelve bytes encode to exactly 16 Base64 characters, with no padding.
        com.google.android.exoplayer2.analytics.c.a_4.nextBytes(randomTokenBytes);
        // 10 = URL_SAFE | NO_WRAP
        return Base64.encodeToString(randomTokenBytes, 10);
    }
}
