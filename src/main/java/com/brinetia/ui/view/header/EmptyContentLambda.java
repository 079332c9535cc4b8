/*
 * A shared no-argument function that does nothing and returns Unit; ScreenTitlePreview passes
 * INSTANCE to HeaderBar as its callback.
 */
package com.brinetia.ui.view.header;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyContentLambda extends Lambda implements Function0 {

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    public EmptyContentLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
