/*
 * Holds one static TaggedLogger, created once at class load with a fixed tag.
 */
package unnamed;

public final class VerificationUtils {
    public static final TaggedLogger LOG = new TaggedLogger("PhoneskyVerificationUtils");
}
