package unnamed;

/**
 * Loading this class creates one ClassLogger for it and keeps no reference to it.
 */
public final class LoggerHolder {
    static {
        new ClassLogger<>(LoggerHolder.class);
    }
}
