package unnamed;

/**
 * Final class with no members, usable only as a distinct type.
 */
public final class EmptyMarker4 {}
