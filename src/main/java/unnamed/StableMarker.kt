/*
 * Empty class marked @Immutable, so Compose treats its instances as never changing.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class StableMarker
