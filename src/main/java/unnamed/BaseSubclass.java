/*
 * Extends BaseHolder, passing null to its constructor, which is kept protected.
 */
package unnamed;

public class BaseSubclass extends BaseHolder {
    protected BaseSubclass() {
        super(null);
    }
}
