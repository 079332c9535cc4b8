/*
 * An immutable StateDescriptor whose seven constructor arguments are all null, behind a protected
 * constructor.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class EmptyStateHolder protected constructor() : StateDescriptor(null, null, null, null, null, null, null)
