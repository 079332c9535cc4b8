/*
 * Subclass of NamedTypeKey with no fields or methods of its own.
 */
package unnamed;

public class BaseItemModel extends NamedTypeKey {
}
