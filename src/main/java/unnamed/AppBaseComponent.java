/*
 * Subclass of ComponentBase that adds no members or behaviour of its own.
 */
package unnamed;

public class AppBaseComponent extends ComponentBase {
}
