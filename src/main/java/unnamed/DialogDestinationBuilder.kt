/*
 * A navigation DSL builder for dialog-fragment destinations that passes null for both base
 * arguments.
 */
package unnamed

import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.NavDestinationDsl

@NavDestinationDsl
class DialogDestinationBuilder
protected constructor() : DestinationBuilderBase<DialogFragmentNavigator.Destination>(null, null)
