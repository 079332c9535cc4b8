/*
 * VisitableBase subclass whose constructor passes all its arguments unchanged to the base and
 * whose onVisit dispatches itself to the visitor's visitRecord.
 */
package unnamed;

public class VisitableRecord extends VisitableBase {
    private static final long serialVersionUID = 1L;


    public VisitableRecord(int index, PairList entries, NamedSerializableBase component) {
        super(index, entries, component);
    }

    @Override
    public final void onVisit(EventVisitor visitor) {
        visitor.visitRecord(this);
    }
}
