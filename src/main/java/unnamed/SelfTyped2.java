/*
 * Final class that binds SelfBoundedBase's type parameter to itself and adds nothing.
 */
package unnamed;

public final class SelfTyped2 extends SelfBoundedBase<SelfTyped2> {}
