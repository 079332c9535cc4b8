package unnamed;

/**
 * Interface for objects that hand out a ViewModelStore through a single getter.
 */
public interface ViewModelStoreProvider {
	androidx.lifecycle.ViewModelStore getViewModelStore();
}
