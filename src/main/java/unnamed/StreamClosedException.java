/*
 * IOException subtype with no message or extra state of its own.
 */
package unnamed;

import java.io.IOException;

public final class StreamClosedException extends IOException {}
