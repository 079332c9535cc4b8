/*
 * Declares a Tracker implementation that adds no members of its own.
 */
package unnamed;

public class EmptyKyiImpl implements Tracker {
}
