/*
 * Abstract property reference on an owner object for classSimpleName, registered against
 * ContinuationStringsKt with its getter signature; invoke reads through get, and asRef defers to
 * the reflected ValueHolder3.
 */
package unnamed;

public abstract class ClassSimpleNameProperty extends PropertyReferenceBase implements ValueHolder3 {
    public ClassSimpleNameProperty(Object owner) {
        super(owner, ContinuationStringsKt.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ValueHolder3.ValueRef asRef() {
        return ((ValueHolder3) getReflected()).asRef();
    }

    @Override
    public final NamedCallable getContainer() {
        ReflectionFactory.instance.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
