/*
 * Final class implementing Callback with no members of its own.
 */
package unnamed;

public final class NoOpCallback implements Callback {
}
