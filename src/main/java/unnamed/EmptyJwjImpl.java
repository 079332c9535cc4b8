/*
 * Declares a final Hook implementation that adds no members of its own.
 */
package unnamed;

public final class EmptyJwjImpl implements Hook {
}
