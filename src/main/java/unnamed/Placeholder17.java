package unnamed;

/**
 * An empty public class with no fields or methods beyond those inherited from Object.
 */
public class Placeholder17 {
}
