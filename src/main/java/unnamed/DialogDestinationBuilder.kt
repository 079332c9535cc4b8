package unnamed

import androidx.navigation.fragment.DialogFragmentNavigator

/**
 * Destination builder for dialog fragments; subclasses supply the construction.
 */
@NavDestinationDsl
class DialogDestinationBuilder
protected constructor() : DestinationBuilderBase<DialogFragmentNavigator.Destination>(null, null)
