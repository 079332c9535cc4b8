/*
 * Final class that only implements Tagged and declares nothing further.
 */
package unnamed;

public final class EmptyHandlerBeta implements Tagged {}
