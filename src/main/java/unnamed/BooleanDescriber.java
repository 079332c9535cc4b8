/*
 * Describes a value by passing the literal text "false" to ValueDescriber.appendValue and
 * returning the built string.
 */
package unnamed;

public final class BooleanDescriber extends ValueDescriber {
    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder(80);
        ValueDescriber.appendValue("false", sb);
        return sb.toString();
    }
}
