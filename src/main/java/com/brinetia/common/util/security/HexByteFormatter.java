package com.brinetia.common.util.security;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.StringUtils;

@ComposeMarker
final class HexByteFormatter extends FunctionBase<CharSequence> implements Function1<Byte, CharSequence> {

    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Byte value) {
        // With %02x each byte gives two lowercase hex digits, so 10 becomes 0a and widths stay
        // fixed.
        return StringUtils.format(new Object[]{value.byteValue()}, 1, "%02x", "format(format, *args)");
    }
}
