/*
 * Final subclass of SelfBoundedBase that binds the base's type parameter to itself.
 */
package unnamed;

public final class SelfBoundedImpl extends SelfBoundedBase<SelfBoundedImpl> {
}
