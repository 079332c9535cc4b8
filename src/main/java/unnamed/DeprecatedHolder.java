/*
 * Deprecated final class with no members beyond those inherited from Object.
 */
package unnamed;

@Deprecated
public final class DeprecatedHolder {
}
