package unnamed;

/**
 * Base class that the marker types of this package extend; it declares no members.
 */
public class BuildResult {}
