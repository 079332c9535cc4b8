/*
 * Three-argument Compose lambda that takes a transition segment, a composer and an Integer, and
 * builds and returns an animation spec inside one composer group.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class AnimatedContentLambda extends Lambda<AnimationSpec<PackedValue>>
		implements TriFunction<androidx.compose.animation.core.Transition.Segment<Object>, ComposerScope, Integer, AnimationSpec<PackedValue>> {

	protected AnimatedContentLambda() {
		super(0);
	}

	@Override
	public final Object invoke(Object A, Object B, Object C) {
		androidx.compose.animation.core.Transition.Segment it = (androidx.compose.animation.core.Transition.Segment) A;
		ComposerScope composer2 = (ComposerScope) B;
		// Opens a group keyed by the given constant; the endGroup call before the return must pair
		// with it, or the composer's group nesting goes out of balance.
		BuilderFactory.startGroup((Number) C, it, "$this$null", composer2, -1607152761);
		TriFunction content = androidx.compose.runtime.ComposerKt.a_5;
		int stable = PackedValue.STABLE;
		ValueConverter converter = ValueConverters.DEFAULT;
		// The spec does not depend on the segment: it is built from 0.0f, a value packed from
		// (0.5, 0.5), and 3.
		AnimationSpec spec = AnimationSpecs.create(0.0f, new PackedValue(FloatPacking.pack(0.5f, 0.5f)), 3);
		composer2.endGroup();
		return spec;
	}
}
