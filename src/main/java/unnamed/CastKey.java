/*
 * Adds a code and an index to a pair-list node, gives its name as cast:code:index and passes
 * visitors back to itself.
 */
package unnamed;

/**
 * CastKey: a key rendered as "cast:code:index".
 */
public class CastKey extends PairList implements CastMarker {
    private static final long serialVersionUID = 1L;

    public int code;
    public int index;

    @Override
    public String getSimpleName() {
        return StringUtils.newBuilderOf("cast:").append(this.code).append(":").append(this.index).toString();
    }

    @Override
    public void onVisit(EventVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Fixes the code at 307 and keeps the wrapped list as the second part; index 4 gives the name
     * cast:307:4.
     */
    public CastKey(int index, PairList wrapped, NamedSerializableBase type) {
        super(new PairList(type), wrapped);
        this.code = 307;
        this.index = index;
    }

    /**
     * Leaves the second part null.
     */
    public CastKey(int code, int index, NamedSerializableBase next) {
        super(new PairList(next), null);
        this.code = code;
        this.index = index;
    }
}
