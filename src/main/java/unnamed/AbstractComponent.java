/*
 * Final subclass of ComponentBase that declares no members and inherits all its behavior
 * unchanged.
 */
package unnamed;

public final class AbstractComponent extends ComponentBase {
}
