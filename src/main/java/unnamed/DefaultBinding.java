/*
 * Binding whose protected constructor passes null for all three superclass arguments.
 */
package unnamed;

public class DefaultBinding extends Binding {
    protected DefaultBinding() {
        super(null, null, null);
    }
}
