/*
 * Final Callback implementation adding nothing beyond the interface.
 */
package unnamed;

public final class NoOpTracker2 implements Callback {
}
