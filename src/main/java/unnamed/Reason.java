package unnamed;

/**
 * Supertype of the reason types of this package; Base is the class that named reasons extend.
 * Neither declares members.
 */
public interface Reason {
    class Base {}
}
