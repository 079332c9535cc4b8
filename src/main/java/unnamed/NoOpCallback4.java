package unnamed;

/**
 * A final class implementing Callback that declares no members of its own.
 */
public final class NoOpCallback4 implements Callback {
}
