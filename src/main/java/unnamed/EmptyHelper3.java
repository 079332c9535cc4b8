/*
 * Declares a final class with only a public no-argument constructor and no state.
 */
package unnamed;

public final class EmptyHelper3 {
    public EmptyHelper3() {
    }
}
