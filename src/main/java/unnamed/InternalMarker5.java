package unnamed;

import org.jetbrains.annotations.ApiStatus;

/**
 * Empty class for internal use only.
 */
@ApiStatus.Internal
public final class InternalMarker5 {
}
