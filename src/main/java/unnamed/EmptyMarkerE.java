/*
 * Empty final class whose only role is to implement Tagged.
 */
package unnamed;

public final class EmptyMarkerE implements Tagged {}
