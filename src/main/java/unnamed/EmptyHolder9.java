/*
 * Final class with no members; instances can be created but hold nothing.
 */
package unnamed;

public final class EmptyHolder9 {
}
