/*
 * Closes the self-bounded generic by passing its own type to SelfBoundedBase.
 */
package unnamed;

public final class SelfTypedUnit extends SelfBoundedBase<SelfTypedUnit> {}
