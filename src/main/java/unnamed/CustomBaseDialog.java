/*
 * Final subclass of EmptyStringBase declaring no members of its own.
 */
package unnamed;

public final class CustomBaseDialog extends EmptyStringBase {
}
