package unnamed;

/**
 * Container type whose reported name is always "array".
 */
public class ArrayType extends ContainerType {
    private static final long serialVersionUID = 1;

    public ArrayType(final TypeDefinition type) {
        super(type);
    }

    @Override
    public final void accept(TypeVisitor visitor) {
        // Double dispatch, so the visitor's overload for this type runs.
        visitor.visit(this);
    }

    @Override
    public final String getName() {
        return "array";
    }
}
