/*
 * Final class that implements EmptyContract and has no members of its own.
 */
package unnamed;

public final class EmptyContractImpl implements EmptyContract {
}
