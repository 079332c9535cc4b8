/*
 * Final class with only a no-argument constructor, holding no state or behavior.
 */
package unnamed;

public final class EmptyHolder14 {
    public EmptyHolder14() { }
}
