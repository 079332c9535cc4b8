/*
 * Extends SharedBase and adds no members, so only its type matters.
 */
package unnamed;

public final class UnusedSubclass extends SharedBase {}
