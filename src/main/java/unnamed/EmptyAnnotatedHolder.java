/*
 * Declares no fields or methods; only the implicit default constructor exists.
 */
package unnamed;

public class EmptyAnnotatedHolder {}
