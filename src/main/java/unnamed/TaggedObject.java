/*
 * Empty final class that only implements the Tagged interface.
 */
package unnamed;

public final class TaggedObject implements Tagged {
}
