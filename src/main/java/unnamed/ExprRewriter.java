/*
 * Subclass of javassist.expr.b that adds no members.
 */
package unnamed;

public class ExprRewriter extends javassist.expr.b {
}
