/*
 * Deprecated final class with no members that cannot be subclassed.
 */
package unnamed;

@Deprecated
public final class DeprecatedPlaceholder2 {
}
