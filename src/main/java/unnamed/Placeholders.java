/*
 * Groups fourteen empty static nested classes, PlaceholderA through PlaceholderN. None has
 * members, so each one serves only as a distinct type.
 */
package unnamed;

public final class Placeholders {
  /**
   * Because the nesting is static, each class can be created without a Placeholders instance.
   */
  public static final class PlaceholderA {
  }

  public static final class PlaceholderB {
  }

  public static final class PlaceholderC {
  }

  public static final class PlaceholderD {
  }

  public static final class PlaceholderE {
  }

  public static final class PlaceholderF {
  }

  public static final class PlaceholderG {
  }

  public static final class PlaceholderH {
  }

  public static final class PlaceholderI {
  }

  public static final class PlaceholderJ {
  }

  public static final class PlaceholderK {
  }

  public static final class PlaceholderL {
  }

  public static final class PlaceholderM {
  }

  public static final class PlaceholderN {
  }
}
