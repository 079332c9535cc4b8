/*
 * Subclass of BaseCore that declares nothing beyond what it inherits.
 */
package unnamed;

public final class EmptyExtension extends BaseCore {
}
