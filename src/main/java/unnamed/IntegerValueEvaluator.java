/*
 * Interpolates between two Integer endpoints at a fraction, then shifts the result by the fixed
 * Integer held in value.
 */
package unnamed;

public class IntegerValueEvaluator extends ParamsResolver<Integer> {
    @Override
    public final Object compute(LayoutParams layoutParams) {
        int intValue = (Integer) layoutParams.startValue;
        int intValue2 = (Integer) layoutParams.endValue;
        int interpolated = MathUtils.lerp(layoutParams.fraction, intValue, intValue2);
        Object obj = this.value;
        // value must be set before compute runs; for example, lerp yielding 15 with value 5 gives
        // 20.
        if (obj == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
        }
        return Integer.valueOf(((Integer) obj).intValue() + interpolated);
    }
}
