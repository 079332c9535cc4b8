/*
 * Output stream in which every write, flush and close throws NullPointerException through throw
 * null; finalize calls close, so it throws as well.
 */
package unnamed;

import java.io.FilterOutputStream;

public class StubOutputStream extends FilterOutputStream {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final void finalize() {
        this.close();
    }

    @Override
    public final void flush() {
        throw null;
    }

    @Override
    public final void write(int value) {
        throw null;
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        throw null;
    }

    protected StubOutputStream() {
        // The wrapped stream is null.
        super(null);
    }
}
