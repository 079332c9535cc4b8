/*
 * Subclass of BaseComponent with no fields or methods of its own.
 */
package unnamed;

public class DefaultBaseComponent extends BaseComponent {
}
