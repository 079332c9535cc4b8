/*
 * Runs the wrapped action and then returns true, the Boolean result a semantics click action
 * returns. SemanticsLambda uses it that way.
 */
package com.brinetia.ui.view.animated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class BooleanInvokeLambda extends Lambda implements Function0 {
    public final Function0 action;

    public BooleanInvokeLambda(Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Boolean.TRUE;
    }
}
