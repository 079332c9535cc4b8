/*
 * Single-method contract turning a Resource into another Resource using Glide Options.
 */
package unnamed;

public interface Combiner<Z, R> {
  Resource combine(Resource resource, com.bumptech.glide.load.Options dopts);
}
