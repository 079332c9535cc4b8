/*
 * Final Tagged implementation that declares no fields or methods.
 */
package unnamed;

public final class NoOpBinding implements Tagged {}
