/*
 * Deprecated subclass of DeprecatedBase that adds no members of its own.
 */
package unnamed;

@Deprecated
public class DeprecatedComponent extends DeprecatedBase {
}
