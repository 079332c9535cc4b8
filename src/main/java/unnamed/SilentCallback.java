/*
 * Final Callback implementation that declares nothing.
 */
package unnamed;

public final class SilentCallback implements Callback {}
