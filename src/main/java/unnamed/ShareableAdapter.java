package unnamed;

/**
 * Implements AdapterContract and declares no members of its own.
 */
public final class ShareableAdapter implements AdapterContract {}
