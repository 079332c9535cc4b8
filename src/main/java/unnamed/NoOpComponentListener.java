package unnamed;

/**
 * ComponentListener implementation that declares no members of its own.
 */
public final class NoOpComponentListener implements ComponentListener {
}
