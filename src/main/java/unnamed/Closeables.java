/*
 * Interface that extends Closeable without adding methods, so implementers supply only close().
 */
package unnamed;

import java.io.Closeable;

public interface Closeables extends Closeable {
}
