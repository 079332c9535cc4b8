/*
 * Renders a single byte as two lowercase hexadecimal digits; the shared INSTANCE carries no state.
 */
package com.brinetia.common.util.security;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class HexByteFormatter extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {

    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    public HexByteFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Byte value) {
        // The formatter treats a negative byte as unsigned, so -1 gives ff and 10 gives 0a.
        return String.format("%02x", value.byteValue());
    }
}
