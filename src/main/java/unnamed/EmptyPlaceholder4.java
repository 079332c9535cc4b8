/*
 * Declares a final, stateless class whose only member is a public no-argument constructor.
 */
package unnamed;

public final class EmptyPlaceholder4 {
    public EmptyPlaceholder4() {
    }
}
