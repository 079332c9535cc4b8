package unnamed;

/**
 * Supertype of StatementNode, with the members StatementNode overrides.
 */
public interface TreeElement {
    void onVisit(EventVisitor sv);
    String getSimpleName();
}
