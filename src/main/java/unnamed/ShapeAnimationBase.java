/*
 * Concrete subclass of ShapeAnimation.Node that adds no members of its own.
 */
package unnamed;

public class ShapeAnimationBase extends ShapeAnimation.Node {
}
