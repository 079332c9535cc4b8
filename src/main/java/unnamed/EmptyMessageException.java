/*
 * Runtime exception whose toString and getMessage both return an empty string, because nothing is
 * ever appended to the builder.
 */
package unnamed;

public class EmptyMessageException extends AppRuntimeException {
    private static final long serialVersionUID = -9119388488683035101L;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.toString();
    }

    @Override
    public final String getMessage() {
        return toString();
    }

    protected EmptyMessageException() {
        // The null passed to the parent is never shown, since getMessage is overridden.
        super(null);
    }
}
