/*
 * Final subclass of BaseCore that adds no members of its own.
 */
package unnamed;

public final class ExtensionStub
extends BaseCore {
}
