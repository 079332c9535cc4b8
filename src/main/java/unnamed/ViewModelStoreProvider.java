package unnamed;

public interface ViewModelStoreProvider {
	/**
	 * Returns a GameListDefaults instance.
	 */
	GameListDefaults getViewModelStore();
}
