/*
 * Another final Callback implementation with no members; it only supplies a distinct type.
 */
package unnamed;

public final class ModuleStubB implements Callback {}
