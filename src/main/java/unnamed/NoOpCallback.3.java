/*
 * Final Callback implementation declaring no members of its own.
 */
package unnamed;

public final class NoOpCallback implements Callback {
}
