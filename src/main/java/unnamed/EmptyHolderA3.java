/*
 * A final class declaring no members; it carries no state.
 */
package unnamed;

public final class EmptyHolderA3 {
}
