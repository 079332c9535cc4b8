/*
 * On invoke, hands the current text of the held TextState to the stored callback. It does nothing
 * when either the text or the callback is null.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.TextState;
import kotlin.Unit;
final class TextSubmitAction extends Lambda<Unit> implements Function0<Unit> {
    public final TextState state;
    public final Function1 onSubmit;

    public TextSubmitAction(TextState state, Function1 function1) {
        super(0);
        this.state = state;
        this.onSubmit = function1;
    }

    @Override
    public final Unit invoke() {
        // The text is read at call time, not at construction, so the latest value is submitted.
        String text = this.state.text;
        // A null text skips the callback entirely, so onSubmit never receives null.
        if (text != null) {
            Function1 function1 = this.onSubmit;
            if (function1 != null) {
                function1.invoke(text);
            }
        }
        return Unit.INSTANCE;
    }
}
