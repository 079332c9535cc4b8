/*
 * Implements ValueProvider with a constant fixed value of 4 and a new DefaultValue on every call.
 */
package unnamed

public class FixedValueProvider : ValueProvider {
    public override val fixedValue: kotlin.Int? get() {
        return 4
    }

    public override fun createDefault(): DefaultValue {
        return DefaultValue()
    }
}
