/*
 * Internal-API final subclass of BaseHolder2 that declares no members itself.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class InternalScope extends BaseHolder2 {
}
