/*
 * Declares a visitable error that forwards its constructor values to VisitableBase and dispatches
 * itself to EventVisitor.visit.
 */
package unnamed;

public class VisitableError extends VisitableBase {

	private static final long serialVersionUID = 1L;

	public VisitableError(int errorType, PairList exMapping, NamedSerializableBase contentObject) {
		super(errorType, exMapping, contentObject);
	}
	
	@Override
    public final void onVisit(EventVisitor ev) {
		ev.visit(this);
	}
}
