/*
 * PairList built from two lists; onVisit dispatches to the visitor's overload for this subtype.
 */
package unnamed;

public class AppendedPairList extends PairList {
    private static final long serialVersionUID = 1L;

    public AppendedPairList(PairList list1, PairList list2) {
        super(list1, list2);
    }

    @Override
    public final void onVisit(EventVisitor visitor) {
        visitor.visit(this);
    }
}
