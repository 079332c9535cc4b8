/*
 * Deprecated subclass of LegacyBase that declares no members of its own.
 */
package unnamed;

@Deprecated
public class DeprecatedLegacyBase extends LegacyBase {
}
