/*
 * Unchecked exception with no added state, marked as internal API.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class InternalRuntimeException extends RuntimeException {
  private static final long serialVersionUID = 142345454265713915L;
}
