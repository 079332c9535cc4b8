/*
 * Internal-API implementation of InternalComponent with no members of its own.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class InternalStub implements InternalComponent {
}
