package unnamed;

/**
 * Final class with no members that only carries the Tagged type.
 */
public final class Sentinel implements Tagged {
}
