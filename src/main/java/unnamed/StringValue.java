/*
 * A value accessor over a string plus an int type tag. Type 0 yields fixed defaults: false, 0.0,
 * 0L and the empty string. Any other type converts the trimmed string and throws
 * IllegalArgumentException when it is null or cannot be parsed. getInt returns the tag itself,
 * never a parsed number.
 */
package unnamed;

public class StringValue implements ValueAccessor {
    public final int type;
    public final String value;

    public StringValue(String str, int type) {
        this.value = str;
        this.type = type;
    }

    @Override
    public final int getInt() {
        return this.type;
    }

    @Override
    public final boolean getBoolean() {
        if (this.type == 0) {
            return false;
        }
        String trim = getString().trim();
        // truePattern is tested first, so text matching both patterns returns true. Text matching
        // neither pattern throws.
        if (ValuePatterns.truePattern.matcher(trim).matches()) {
            return true;
        }
        if (ValuePatterns.falsePattern.matcher(trim).matches()) {
            return false;
        }
        throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trim, "boolean"));
    }

    @Override
    public final double getDouble() {
        if (this.type == 0) {
            return 0.0d;
        }
        String trim = getString().trim();
        try {
            // Double.valueOf also accepts forms such as 1e3 and NaN. A value of " 2.5 " trims to
            // "2.5" and returns 2.5.
            return Double.valueOf(trim).doubleValue();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trim, "double"), e);
        }
    }

    @Override
    public final long getLong() {
        if (this.type == 0) {
            return 0L;
        }
        String trim = getString().trim();
        try {
            // There is no rounding: "2.5" fails Long parsing and is rethrown as
            // IllegalArgumentException, with the NumberFormatException as its cause.
            return Long.valueOf(trim).longValue();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trim, "long"), e);
        }
    }

    @Override
    public final String getString() {
        int type = this.type;
        if (type == 0) {
            return "";
        }
        String str = this.value;
        // With a non-zero type and a null value, every getter except getInt ends up throwing here,
        // because each one calls getString.
        if (str == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
        return str;
    }
}
