/*
 * Two ways to serialize an object: written to a Writer, or returned as a String.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface ObjectSerializer {
    void write(Writer writer, Object object) throws IOException;

    String serialize(Object object);
}
