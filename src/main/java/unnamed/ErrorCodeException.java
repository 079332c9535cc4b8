/*
 * IOException that carries an integer error code. Each of the four constructors matches one
 * IOException form (no arguments, message, cause, or message plus cause) and adds the code.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException
{
 
    public static final int DEFAULT_ERROR_CODE = 0;
    /**
     * Every constructor assigns this field, and it never changes afterward.
     */
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
