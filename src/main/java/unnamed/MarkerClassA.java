/*
 * Empty class open to subclassing, declaring no members.
 */
package unnamed;

public class MarkerClassA {}
