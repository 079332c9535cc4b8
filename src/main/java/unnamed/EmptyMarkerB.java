/*
 * Empty final class whose only role is to implement Tagged.
 */
package unnamed;

public final class EmptyMarkerB implements Tagged {}
