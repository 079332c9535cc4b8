/*
 * Empty final class marked as internal API, with no members.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class InternalMarker4 {}
