package unnamed;

/**
 * Supertype of StoreProvider, with the members StoreProvider overrides.
 */
public interface ModelStoreOwner {
    androidx.lifecycle.ViewModelStore getViewModelStore();
}
