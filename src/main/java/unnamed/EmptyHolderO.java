/*
 * Non-final class with no members, so any subclass inherits nothing from it.
 */
package unnamed;

public class EmptyHolderO {}
