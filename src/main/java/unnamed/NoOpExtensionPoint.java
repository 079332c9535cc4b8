/*
 * Internal ExtensionPoint implementation that adds no members.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class NoOpExtensionPoint implements ExtensionPoint {
}
