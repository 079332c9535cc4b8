/*
 * Internal-API class that implements CallbackContracts.Callback with an empty body.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class InternalSdkMarker implements CallbackContracts.Callback {
}
