package unnamed

/**
 * Adds nothing; the initializer passes straight to ViewModelFactoryBase.
 */
@KeepMarker
class ScopedViewModelFactory(
    initializer: (Any?, Any?) -> Any?
) :
        ViewModelFactoryBase(initializer)
