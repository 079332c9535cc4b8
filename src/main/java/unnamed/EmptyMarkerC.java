/*
 * Empty non-final class with no members; it only names a type.
 */
package unnamed;

public class EmptyMarkerC {}
