/*
 * Acts as a three-argument composable function that takes a transition segment, a composer and
 * change flags, and returns a default animation value. The composer and segment go through a
 * builder call first. The composer's current group is ended before the value is returned, so each
 * call must run inside a composition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * AnimationSpecFactory: composable lambda that returns a default animation spec.
 */
public final class AnimationSpecFactory extends Lambda<AnimationValue<AnimationVector>> implements TriFunction<androidx.compose.animation.core.Transition.Segment<Object>, Composer, Integer, AnimationValue<AnimationVector>> {

    /**
     * Creates the default spec for the given receiver.
     */
    @Override
    public final Object invoke(Object this_, Object composerObj, Object changedObj) {
        androidx.compose.animation.core.Transition.Segment<Object> receiver = (androidx.compose.animation.core.Transition.Segment<Object>) this_;
        Composer composer = (Composer) composerObj;
        BuildersKt3.invokeFactory((Number) changedObj, receiver, "$this$null", composer, -1457805428);
        TriFunction recordInvocation = androidx.compose.runtime.ComposerKt.a_5;
        float initialVector = 0.0F;
        // The value starts from 0 with no second argument given; the 7 is passed on as it stands.
        AnimationValue defaultSpec = AnimationUtils.createSpec(initialVector, null, 7);
        composer.endGroup();
        return defaultSpec;
    }

    protected AnimationSpecFactory() {
        super(0);
    }
}
