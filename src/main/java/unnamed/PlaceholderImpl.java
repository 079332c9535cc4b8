package unnamed;

/**
 * Implements Listener without declaring any members, adding nothing to the interface.
 */
public class PlaceholderImpl implements Listener {
}
