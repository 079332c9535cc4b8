/*
 * Holds a typed, named integer with its unit and description; getValue returns the stored number
 * unless a supplier is present.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class TypedIntValue {
    public final ValueType type;
    public final String name;
    public final int value;
    public final String unit;
    public final Callable valueSupplier;
    public final String description;

    public TypedIntValue(ValueType type, int value, String name, String unit, String description) {
        ObjectUtils.requireNonNull(type, "type is required");
        this.type = type;
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.valueSupplier = null;
        this.description = description;
    }

    /**
     * With a supplier, any throwable, including one from a null or non-Integer result, yields -1
     * instead of propagating.
     */
    public final int getValue() {
        if (this.valueSupplier != null) {
            try {
                return ((Integer) this.valueSupplier.call()).intValue();
            } catch (Throwable th) {
                return -1;
            }
        } else {
            return this.value;
        }
    }
}
