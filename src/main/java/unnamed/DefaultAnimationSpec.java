/*
 * Stateless singleton three-argument lambda for a Compose transition. Given a segment, a composer
 * and change flags, it returns a float animation spec from AnimationSpecs.createFloatSpec(0.0F,
 * null, 7). Building the spec is bracketed by composer group calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

public final  class DefaultAnimationSpec extends Lambda<AnimationSpec<AnimatedValue>> implements TriFunction<androidx.compose.animation.core.Transition.Segment<AnimationState>, Composer, Integer, AnimationSpec<AnimatedValue>> {

    public static final DefaultAnimationSpec INSTANCE = new DefaultAnimationSpec();

    public DefaultAnimationSpec() {
        // The 3 declares the lambda's arity to match the three invoke parameters.
        super(3);
    }


    @Override
    public final Object invoke(Object segmentArg, Object composerArg, Object changed) {
        androidx.compose.animation.core.Transition.Segment segment = (androidx.compose.animation.core.Transition.Segment) segmentArg;
        Composer composer = (Composer) composerArg;
        // Receives the change flags, the segment and a fixed group key; endReplaceableGroup below
        // must still run after it before returning.
        ComposeLambdas.beginGroup((Number) changed, segment, "$this$null", composer, -895531546);
        TriFunction composableLambda = androidx.compose.runtime.ComposerKt.a_5;
        // The segment's states are not consulted, so every transition gets the same spec.
        AnimationSpec createFloatSpec = AnimationSpecs.createFloatSpec(0.0F, null, 7);
        composer.endReplaceableGroup();
        return createFloatSpec;
    }
}
