/*
 * Final subclass of StubBase that declares nothing of its own.
 */
package unnamed;

public final class StubBaseA extends StubBase {}
