/*
 * Adds one element to a stream builder and returns that same builder for chaining.
 */
package unnamed;

import java9.util.stream.Stream;

public abstract class StreamUtil {
    public static Stream.Builder append(final Stream.Builder builder, final Object o) {
        builder.accept(o);
        return builder;
    }
}
