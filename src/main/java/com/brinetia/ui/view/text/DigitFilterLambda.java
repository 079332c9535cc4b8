/*
 * Takes a string and copies only its digit characters, in order, into a StringBuilder. For
 * example, "1,234.50" yields "123450".
 */
package com.brinetia.ui.view.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LongValue;

final class DigitFilterLambda extends Lambda implements Function1 {
    protected DigitFilterLambda() {
        super(0);
    }

    @Override
    public final Object invoke(Object value) {
        String formattedNumber = (String) value;
        // A null input fails this check before any filtering happens.
        Intrinsics.checkNotNullParameter(formattedNumber, "formattedNumber");
        StringBuilder builder = new StringBuilder();
        int length = formattedNumber.length();
        for (int i = 0; i < length; i++) {
            char charAt = formattedNumber.charAt(i);
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9, so such
            // characters are kept too.
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        Intrinsics.checkNotNullExpressionValue(builder.toString(), "filterTo(StringBuilder(), predicate).toString()");
        // The digits are never turned into a result; this always ends in a NullPointerException
        throw null;
    }
}
