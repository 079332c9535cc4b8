/*
 * Final implementation of Callback that declares no members of its own.
 */
package unnamed;

public final class ModuleStubA implements Callback {}
