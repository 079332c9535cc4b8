/*
 * Concrete subclass that binds the self type parameter of SelfBoundedBase to itself.
 */
package unnamed;

public final class SelfTypedBuilder extends SelfBoundedBase<SelfTypedBuilder> {
}
