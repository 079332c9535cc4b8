/*
 * Serializable ParseBaseException subclass whose protected constructor passes a null
 * CompileException upward.
 */
package unnamed;

public class FallbackBase2 extends ParseBaseException {

    private static final long serialVersionUID = 1L;

    protected FallbackBase2() {
        super((CompileException) null);
    }

}
