/*
 * Final subclass of BaseValue with no members of its own.
 */
package unnamed;

public final class NamedFallback extends BaseValue {
}
