/*
 * Decoder contract over generic input, output and ParseException-bounded error types: buffer
 * dequeue and queue, flush, name, release.
 */
package unnamed;

public interface Decoder2<I, O, E extends ParseException> {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    String getName();

    void queueInputBuffer(InputBuffer inputBuffer);

    void release();
}
