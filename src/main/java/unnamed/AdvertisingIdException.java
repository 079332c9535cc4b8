/*
 * Checked exception for advertising ID failures, built from a message or by wrapping a
 * RuntimeException.
 */
package unnamed;

public class AdvertisingIdException extends Exception {

    public AdvertisingIdException(String msg) {
        super(msg);
    }

    public AdvertisingIdException(RuntimeException cause) {
        super("Advertising ID Provider throws a exception.", cause);
    }
}
