package unnamed;

public class NullCurve extends androidx.constraintlayout.core.motion.utils.c {

  @Override
  public final double a(double time) {
    // Every call throws NullPointerException; no value is ever returned.
    throw null;
  }
}
