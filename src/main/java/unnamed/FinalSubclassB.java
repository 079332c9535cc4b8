/*
 * Declares a final subclass of LuhnChecker that adds only a no-argument constructor.
 */
package unnamed;

public final class FinalSubclassB extends LuhnChecker {
    public FinalSubclassB() {
    }
}
