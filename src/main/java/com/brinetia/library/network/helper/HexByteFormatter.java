/*
 * Singleton one-argument function object that maps a Byte to hex text.
 */
package com.brinetia.library.network.helper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Formats a byte as two lowercase hex digits.
final class HexByteFormatter extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    @Override
    public final CharSequence invoke(Byte obj) {
        // The Formatter treats a negative Byte as unsigned, so -1 gives "ff" and 10 gives "0a". A
        // null Byte gives "null".
        return String.format("%02x", obj);
    }

    public HexByteFormatter() {
        super(1);
    }
}
