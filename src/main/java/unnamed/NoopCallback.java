/*
 * Implements Callback but declares no methods, so it keeps whatever Callback itself provides.
 */
package unnamed;

public final class NoopCallback implements Callback {
    public NoopCallback() { }
}
