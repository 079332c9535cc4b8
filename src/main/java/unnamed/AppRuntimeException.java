/*
 * Unchecked exception that carries only a message, so methods can throw it without declaring it.
 */
package unnamed;

/**
 * Runtime exception
 *
 */
public class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -4738336175050337570L;

    public AppRuntimeException(String string) {
        super(string);
    }

}
