package unnamed;

/**
 * The type that this package's callback markers and view bindings implement; it declares no
 * members.
 */
public interface Callback {}
