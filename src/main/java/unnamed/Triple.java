/*
 * Serializable TupleBase subclass whose left, middle and right accessors each return null,
 * whatever the type arguments.
 */
package unnamed;

public class Triple <L, M, R> extends TupleBase<L, M, R> {
    private static final long serialVersionUID = 1L;

    @Override
    public final Object getLeft() {
        return null;
    }

    @Override
    public final Object getMiddle() {
        return null;
    };

    @Override
    public final Object getRight() {
        return null;
    }

}
