package unnamed;

/**
 * Marker implementation with no members.
 */
public final class EmptyTaggedStub implements Tagged {}
