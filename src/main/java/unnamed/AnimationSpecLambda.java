/*
 * A three-argument Kotlin lambda that takes a transition segment, a composer and a number, and
 * returns a MotionSpec built from fixed arguments, so every call yields an equivalent spec
 * whatever segment it receives.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class AnimationSpecLambda extends Lambda<MotionSpec<Integer>> implements TriFunction<androidx.compose.animation.core.Transition.Segment<Object>, GroupComposer, Integer, MotionSpec<Integer>> {
    protected AnimationSpecLambda() {
        super(0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object param) {
        androidx.compose.animation.core.Transition.Segment receiver = (androidx.compose.animation.core.Transition.Segment) obj;
        GroupComposer composer = (GroupComposer) obj2;
        CommonCalls.startLambdaGroup((Number) param, receiver, "$this$null", composer, -785273069);
        TriFunction runtimeHook = androidx.compose.runtime.ComposerKt.a_5;
        MotionSpec spec = MotionSpecs.create(0.0F, 1, 3);
        // endGroup runs after the spec is built and before returning, so the composer group
        // handled at the start of this call is closed on the normal path.
        composer.endGroup();
        return spec;
    }
}
