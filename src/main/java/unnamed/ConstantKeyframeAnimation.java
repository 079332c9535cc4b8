/*
 * Keyframe animation over an empty keyframe list that always yields one stored value. f passes
 * that value as both endpoints to field a, along with the progress last given to j. g ignores its
 * arguments and defers to f, and c always reports 1.
 */
package unnamed;

import java.util.Collections;

public class ConstantKeyframeAnimation<K, A> extends com.airbnb.lottie.animation.keyframe.a<K, A>
{
	public final Object value;

	public ConstantKeyframeAnimation(final ParamsResolver resolver, final Object value)
	{
		super(Collections.emptyList());
		k(resolver);

		this.value = value;
	}

	@Override
	public final float c()
	{
		return 1f;
	}

	@Override
	public final Object f()
	{
		return a.resolve(0f, 0f, value, value, a_7, a_7, a_7);
	}

	@Override
	public final void i()
	{
		// Skips the superclass's i() entirely while field a is still null.
		if (a != null)
		{
			super.i();
		}
	}

	@Override
	public final void j(float progress)
	{
		this.a_7 = progress;
	}

	@Override
	public final Object g(AnimationKeyframe keyframe, float progress)
	{
		return f();
	}
}
