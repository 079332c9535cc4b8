/*
 * Adapter that forwards each string unchanged to the wrapped onTextChanged callback. It returns
 * Unit whatever that callback returns.
 */
package com.brinetia.onboarding.view.compose.screen.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StringForwardingHandler extends Lambda implements Function1 {
    public final Function1 onTextChanged;

    public StringForwardingHandler(Function1 onTextChanged) {
        super(1);
        this.onTextChanged = onTextChanged;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // A null string stops here with an exception, so onTextChanged is never called with null.
        Intrinsics.checkNotNullParameter(text, "it");
        this.onTextChanged.invoke(text);
        return Unit.INSTANCE;
    }
}
