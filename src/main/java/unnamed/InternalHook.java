/*
 * Hook implementation marked ApiStatus.Internal that declares no members.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class InternalHook implements Hook {}
