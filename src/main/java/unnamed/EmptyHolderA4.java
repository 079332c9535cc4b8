/*
 * Empty class with no fields or methods; it only defines a type.
 */
package unnamed;

public class EmptyHolderA4 {}
