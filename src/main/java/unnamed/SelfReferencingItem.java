/*
 * Final class binding SelfBoundedBase's type parameter to itself, with no members.
 */
package unnamed;

public final class SelfReferencingItem extends SelfBoundedBase<SelfReferencingItem> {}
