package unnamed;

/**
 * Supertype that the marker types of this package implement; it declares no members.
 */
public interface MigrationSource {}
