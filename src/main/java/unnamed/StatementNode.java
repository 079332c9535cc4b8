package unnamed;

/**
 * Element that corresponds to a single statement.
 */
public class StatementNode
    extends PairList
    implements TreeElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Statement kind; values below 128 are shown as characters.
     */
    public int value;

    public StatementNode(int val, PairList parent, NamedSerializableBase dyn) {
        super(parent, dyn);
        value = val;
    }

    public StatementNode(int val, NamedSerializableBase dyn) {
        super(dyn);
        value = val;
    }

    @Override
    public final void onVisit(EventVisitor sv) {
        sv.visitStatement(this);
    }

    @Override
    public final String getSimpleName() {
        // For example, 59 gives "stmnt:;" and 300 gives "stmnt:300". Negative values also take the
        // character branch.
        return (value < 128) ? ("stmnt:"+(char) value) : ("stmnt:"+value);
    }
}
