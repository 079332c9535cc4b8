package unnamed;

/**
 * Final class with no members that only carries the Tagged type.
 */
public final class Marker2 implements Tagged {
}
