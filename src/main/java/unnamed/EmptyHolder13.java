/*
 * Final class implementing HolderContract that declares no members of its own.
 */
package unnamed;

public final class EmptyHolder13
implements HolderContract {
}
