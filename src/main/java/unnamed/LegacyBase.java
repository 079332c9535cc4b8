/*
 * Deprecated abstract subclass of DeprecatedBase that adds no members.
 */
package unnamed;

@Deprecated
public abstract class LegacyBase extends DeprecatedBase {
}
