/*
 * Checked exception carrying only a message, with no cause or extra fields.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
