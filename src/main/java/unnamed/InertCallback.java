/*
 * Implements Callback with an empty body and is final.
 */
package unnamed;

public final class InertCallback implements Callback {}
