/*
 * Deprecated class with no state; toString always prints null for all three fields.
 */
package unnamed;

@Deprecated
public final class MethodSignature {
    static {
        Logs.forClass(MethodSignature.class);
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("{method-suffix=%s, classes=%s, interfaces=%s}", null, null, null);
    }
}
