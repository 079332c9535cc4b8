/*
 * Final class that implements Callback and declares no members of its own.
 */
package unnamed;

public final class NoopDisposable implements Callback {
}
