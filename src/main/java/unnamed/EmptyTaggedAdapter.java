package unnamed;

/**
 * Marker implementation with no members.
 */
public final class EmptyTaggedAdapter implements Tagged {}
