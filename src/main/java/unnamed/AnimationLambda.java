/*
 * A Compose lambda that takes a transition segment and returns a spring animation spec for
 * IntOffset values. It builds the spec between a startGroup call and composer.endGroup.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class AnimationLambda extends Lambda<AnimSpec<IntOffset>> implements TriFunction<androidx.compose.animation.core.Transition.Segment<Object>, ComposerHandle, Integer, AnimSpec<IntOffset>> {
    @Override
    public final Object invoke(Object segmentArg, Object composerArg, Object changedArg) {
        androidx.compose.animation.core.Transition.Segment segment = (androidx.compose.animation.core.Transition.Segment)segmentArg;
        ComposerHandle composer = (ComposerHandle)composerArg;
        // The group opened here is closed by composer.endGroup just before the return. The two
        // calls must stay paired on every path.
        BuilderFactory.startGroup((Number)changedArg, segment, "$this$null", composer, -1953479610);
        TriFunction trace = androidx.compose.runtime.ComposerKt.a_5;
        // The threshold is built from offsets (1, 1) and passed as the IntOffset argument of
        // spring, along with stiffness argument 0.0 and the flag value 3.
        long threshold = IntOffsetFactory.pack(1, 1);
        AnimSpec spec = AnimationSpecs.spring(0.0F, new IntOffset(threshold), 3);
        composer.endGroup();
        return spec;
    }

    protected AnimationLambda() {
        super(0);
    }
}
