/*
 * Final concrete subclass of ExtensibleBase with no members of its own.
 */
package unnamed;

public final class ExtensibleBaseImpl extends ExtensibleBase {
}
