/*
 * Exception that carries an int code with its message, optionally chained to another
 * CodedException as the cause.
 */
package unnamed;

public class CodedException extends WrappedApiException {
    public final int code;

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, String message, CodedException cause) {
        super(message, cause);
        this.code = code;
    }
}
