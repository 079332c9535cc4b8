/*
 * Reports readiness by trying to load the native scrypt library, returning false on any Throwable.
 */
package unnamed;

public class ScryptLibraryLoader implements ReadinessCheck {

  @Override
  public final boolean isReady() {
    try {
      System.loadLibrary("scrypt");
      return true;
    }
    catch (Throwable ignore) {
      return false;
    }
  }
}
