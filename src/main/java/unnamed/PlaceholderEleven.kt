/*
 * Empty public class with no members, state or behaviour at all.
 */
package unnamed

public class PlaceholderEleven
