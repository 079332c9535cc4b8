/*
 * Implements Callback without adding or overriding any member; final, so it cannot be subclassed.
 */
package unnamed;

public final class BlankCallback implements Callback {}
