/*
 * Concrete subclass of StateVariant.Failure that declares no members of its own.
 */
package unnamed;

public class BaseSink extends StateVariant.Failure {
}
