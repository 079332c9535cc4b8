/*
 * copy and clone both create a new CopyableValue and assign it this instance's value field.
 */
package unnamed;

public class CopyableValue extends ValueHolder {

    @Override
    public final ValueHolder copy() {
        ValueHolder c = new CopyableValue();
        c.value = value;
        return c;    }

    @Override
    public final Object clone() {
        return copy();
    }

}
