package unnamed;

/**
 * Checked exception with no message and no cause, carrying a fixed serial version.
 */
public final class ValidationException2 extends Exception {
    private static final long serialVersionUID = 1L;

    public ValidationException2() {
    }
}
