/*
 * Each get() runs getTask().call() again and returns its result.
 */
package unnamed;

public class CallableSupplier extends ClassSimpleNameProperty {

    public CallableSupplier(Object script) {
        super(script);
    }

    @Override
    public Object get() {
        return getTask().call();
    }
}
