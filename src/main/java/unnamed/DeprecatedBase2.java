/*
 * Deprecated BaseHolder subclass whose protected constructor passes null to its superclass.
 */
package unnamed;

@Deprecated
public class DeprecatedBase2 extends BaseHolder {
    protected DeprecatedBase2() {
        super(null);
    }
}
