/*
 * Final subclass of BaseValue that declares no members of its own.
 */
package unnamed;

public final class DefaultSettings extends BaseValue {
}
