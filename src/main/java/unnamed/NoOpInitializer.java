/*
 * Final class implementing Tagged and declaring no members of its own.
 */
package unnamed;

public final class NoOpInitializer implements Tagged {
}
