/*
 * Declares a final, empty subclass of BaseCore with a public no-argument constructor.
 */
package unnamed;

public final class BaseCoreSubclass extends BaseCore {
    public BaseCoreSubclass() {
    }
}
