package unnamed

import androidx.annotation.Keep

/**
 * Adds nothing; the initializer passes straight to ViewModelFactoryBase.
 */
@Keep
class ScopedViewModelFactory(
    initializer: (Any?, Any?) -> Any?
) :
        ViewModelFactoryBase(initializer)
