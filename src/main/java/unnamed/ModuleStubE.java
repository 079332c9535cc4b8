/*
 * Empty final Callback implementation; it only supplies a separate class.
 */
package unnamed;

public final class ModuleStubE implements Callback {}
