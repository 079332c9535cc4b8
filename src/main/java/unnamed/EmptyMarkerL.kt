/*
 * Declares a public class that has no members, state or behavior.
 */
package unnamed

public class EmptyMarkerL
