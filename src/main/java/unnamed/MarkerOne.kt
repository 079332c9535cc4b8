/*
 * Declares an empty public class with no members, state or behaviour.
 */
package unnamed

public class MarkerOne
