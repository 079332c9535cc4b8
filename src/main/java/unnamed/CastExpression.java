/*
 * Subclasses javassist.expr.b and adds or overrides nothing.
 */
package unnamed;

public class CastExpression extends javassist.expr.b {
}
