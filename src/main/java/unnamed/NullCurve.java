/*
 * An easing curve whose get never returns: throw null raises NullPointerException.
 */
package unnamed;

public class NullCurve extends androidx.constraintlayout.core.motion.utils.Easing {

  @Override
  public final double get(double time) {
    throw null;
  }
}
