/*
 * close does nothing, so closing this resource has no effect.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class NoOpCloseable implements ClosableResource {
    @Override
    public final void close() {
    }
}
