/*
 * Final class with only a no-argument constructor, holding no state or behavior.
 */
package unnamed;

public final class EmptyUtility2 {
    public EmptyUtility2() { }
}
