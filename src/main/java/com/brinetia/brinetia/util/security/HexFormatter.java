package com.brinetia.brinetia.util.security;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.GeneratedLambda;
import unnamed.StringUtils;

/**
 * Function object that turns one byte into its two-digit lowercase hex text, for use where each
 * byte of an array is mapped to a string and the results are joined.
 */
@GeneratedLambda
final class HexFormatter extends FunctionBase<CharSequence> implements Function1<Byte, CharSequence> {

    public static final HexFormatter INSTANCE = new HexFormatter();

    /// Formats a single byte as two lowercase hex digits
    @Override
    public final Object invoke(Object o) {
        // The width pad keeps every byte at two characters: 10 becomes "0a", not "a". A negative
        // byte is printed as its unsigned value, so -1 becomes "ff".
        return StringUtils.formatArgs(new Object[]{((Number) o).byteValue()},
                1, "%02x", "format(this, *args)");
    }

    public HexFormatter() {
        super(1);
    }
}
