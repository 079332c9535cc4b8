/*
 * Final Callback implementation with an empty body and no state.
 */
package unnamed;

public final class ModuleStubC implements Callback {}
