/*
 * Lists three signs in order: positive, neutral and negative.
 */
package unnamed;

public enum Sign {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
