/*
 * Final StubContract implementation with no members of its own.
 */
package unnamed;

public final class StubImpl implements StubContract {
}
