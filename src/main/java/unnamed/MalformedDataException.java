/*
 * Checked IOException subtype with only the implicit no-argument constructor.
 */
package unnamed;

import java.io.IOException;

public final class MalformedDataException extends IOException {
}
