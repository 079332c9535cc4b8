/*
 * An empty subclass of BaseType that adds no members or behavior.
 */
package unnamed;

public class BaseTypeExtension extends BaseType {
}
