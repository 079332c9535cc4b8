/*
 * Unchecked exception with only the implicit no-argument constructor and a fixed serialization
 * version.
 */
package unnamed;

public class ExtractorException extends RuntimeException {
    private static final long serialVersionUID = -6582182735562919670L;

}
