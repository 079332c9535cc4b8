package unnamed;

/**
 * Supertype of StoreProvider, with the members StoreProvider overrides.
 */
public interface ModelStoreOwner {
    ModelStore getViewModelStore();
}
