package com.brinetia.library.network.helper;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.KotlinMetadata;
import unnamed.StringUtils;

// Formats a byte as two lowercase hex digits.
@KotlinMetadata
final class HexByteFormatter extends FunctionBase<CharSequence> implements Function1<Byte, CharSequence> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    @Override
    public final Object invoke(Object obj) {
        // "%02x" pads to two digits, so a byte of 10 gives "0a"; a negative byte is formatted as
        // its two's-complement value, so -1 gives "ff".
        return StringUtils.format(new Object[]{((Number) obj).byteValue()}, 1, "%02x", "format(format, *args)");
    }

    public HexByteFormatter() {
        super(1);
    }
}
