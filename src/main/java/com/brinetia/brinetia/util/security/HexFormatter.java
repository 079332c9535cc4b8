package com.brinetia.brinetia.util.security;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function object that turns one byte into its two-digit lowercase hex text, for use where each
 * byte of an array is mapped to a string and the results are joined.
 */
final class HexFormatter extends Lambda implements Function1 {

    public static final HexFormatter INSTANCE = new HexFormatter();

    /// Formats a single byte as two lowercase hex digits
    @Override
    public final Object invoke(Object o) {
        // The width pad keeps every byte at two characters: 10 becomes "0a", not "a". A negative
        // byte is printed as its unsigned value, so -1 becomes "ff".
        return String.format("%02x", ((Number) o).byteValue());
    }

    public HexFormatter() {
        super(1);
    }
}
