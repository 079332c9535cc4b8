package unnamed;

/**
 * Supertype of RefreshModeHolderFactory, with the members RefreshModeHolderFactory overrides.
 */
public interface HubEvent {
    Object get();
}
