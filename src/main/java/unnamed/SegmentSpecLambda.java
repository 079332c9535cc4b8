/*
 * Composable lambda that, for any transition segment, opens a group through
 * BuilderFactory.beginGroup with the number -895531546. It then builds a spec with
 * AnimationSpecs.createDefault, closes the group and returns that spec. The segment is only passed
 * along to beginGroup and does not change the result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/** Composable lambda that returns the animation spec for a transition segment. */
public final class SegmentSpecLambda extends Lambda<TransitionSpec<Object>>
    implements TriFunction<androidx.compose.animation.core.Transition.Segment<Object>, ComposerHandle, Integer, TransitionSpec<Object>> {

  @Override
  public final Object invoke(Object $this$null, Object composer, Object changed) {
    androidx.compose.animation.core.Transition.Segment segment = (androidx.compose.animation.core.Transition.Segment) $this$null;
    ComposerHandle composer2 = (ComposerHandle) composer;
    BuilderFactory.beginGroup((Number) changed, segment, "$this$null", composer2, -895531546);
    TriFunction sharedArgs = androidx.compose.runtime.ComposerKt.a_5;
    TransitionSpec dVar = AnimationSpecs.createDefault(0.0f, null, 7);
    // Closes the group opened above before returning, so the composer's groups stay paired.
    composer2.endGroup();
    return dVar;
  }

  protected SegmentSpecLambda() {
    // The 0 passed to Kotlin's Lambda is its declared arity.
    super(0);
  }
}
