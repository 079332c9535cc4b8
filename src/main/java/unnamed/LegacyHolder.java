/*
 * Deprecated final class with no members.
 */
package unnamed;

@Deprecated
public final class LegacyHolder {
}
