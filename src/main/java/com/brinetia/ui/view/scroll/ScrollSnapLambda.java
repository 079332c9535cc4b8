/*
 * For each float it receives, launches a separate coroutine in the captured scope that runs
 * ScrollNudgeLambda with the animatable and that value, and returns at once without waiting for
 * it.
 */
package com.brinetia.ui.view.scroll;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScrollSnapLambda extends Lambda implements Function1 {
    public final CoroutineScope scope;
    public final androidx.compose.animation.core.Animatable animatable;

    @Override
    public final Object invoke(Object arg) {
        float floatValue = ((Number) arg).floatValue();
        // An empty context adds nothing to the scope's own context, and the default start mode
        // schedules the coroutine right away.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollNudgeLambda(animatable, floatValue, null));
        return Unit.INSTANCE;
    }

    public ScrollSnapLambda(androidx.compose.animation.core.Animatable animatable, CoroutineScope scope) {
        super(1);
        this.scope = scope;
        this.animatable = animatable;
    }
}
