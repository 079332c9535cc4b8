/*
 * Final class implementing PlaceholderContract that declares no members of its own.
 */
package unnamed;

public final class Placeholder15
implements PlaceholderContract {
}
