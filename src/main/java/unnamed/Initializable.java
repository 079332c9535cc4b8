package unnamed;

/**
 * Single-method contract for objects set up by calling initialize.
 */
public interface Initializable {
    void initialize();
}
