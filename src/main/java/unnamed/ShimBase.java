/*
 * Final subclass of AbstractShim that declares nothing of its own.
 */
package unnamed;

public final class ShimBase extends AbstractShim {
}
