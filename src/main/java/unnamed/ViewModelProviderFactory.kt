package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** View model factory that builds the screen's view model with [create], given the requested class. */
class ViewModelProviderFactory(private val create: (Any) -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create.invoke(modelClass) as T
}
