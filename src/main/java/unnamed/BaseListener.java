/*
 * Interface that adds nothing beyond what it inherits from Scoped.
 */
package unnamed;

public interface BaseListener extends Scoped {
}
