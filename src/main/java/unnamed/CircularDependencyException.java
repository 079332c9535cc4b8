/*
 * DependencyException for a dependency cycle; the message lists the chain's elements in order, and
 * dependencyChain holds the same list for callers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircularDependencyException extends com.google.firebase.components.DependencyException {
   public final List dependencyChain;

   public CircularDependencyException(ArrayList dependencyChain) {
      super("Dependency cycle detected: " + Arrays.toString(dependencyChain.toArray()));
      this.dependencyChain = dependencyChain;
   }
}
