/*
 * Interface that extends Contract and declares nothing more of its own.
 */
package unnamed;

public interface ExtendedContract extends Contract {
}
