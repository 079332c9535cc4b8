/*
 * Final BaseValueHolder subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultValueHolder extends BaseValueHolder {
}
