/*
 * Final Tagged implementation with no fields or methods of its own.
 */
package unnamed;

public final class NoOpTracker implements Tagged {
}
