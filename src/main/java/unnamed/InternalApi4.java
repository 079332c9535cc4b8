/*
 * Empty final class flagged with the JetBrains Internal API status annotation.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class InternalApi4 {

}
